/*
 * Reuses the parent's fragment paging but takes titles from discovery sections instead of home
 * channels.
 */
package cn.evlarel.changzhouhao.module.discovery.detail;

import android.support.v4.app.FragmentManager;

import cn.evlarel.changzhouhao.module.discovery.detail.detaillist.DetailListFragment;
import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageChannelAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.DiscoveryChannel;

import java.util.List;

/**
 * One page per discovery section, titled by the section.
 */
public class DiscoveryChannelPagerAdapter extends HomePageChannelAdapter {

    private final List<DiscoveryChannel> mChannels;

    public DiscoveryChannelPagerAdapter(List<DetailListFragment> fragments, List<DiscoveryChannel> channels, FragmentManager fm) {
        // The parent's channel list is null, so only this class's getPageTitle may supply titles.
        super(fragments, null, fm);
        mChannels = channels;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // channels must have an entry for each fragment index.
        return mChannels.get(position).title;
    }
}
