package cn.evlarel.changzhouhao.module.discovery.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.evlarel.changzhouhao.module.discovery.detail.detaillist.DetailListFragment;
import cn.evlarel.changzhouhao.network.model.entitys.DiscoveryChannel;

import java.util.List;

/**
 * One page per discovery section, titled by the section.
 */
public class DiscoveryChannelPagerAdapter extends FragmentPagerAdapter {

    private final List<DetailListFragment> mFragments;
    private final List<DiscoveryChannel> mChannels;

    public DiscoveryChannelPagerAdapter(List<DetailListFragment> fragments, List<DiscoveryChannel> channels, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
        mChannels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).title;
    }
}
