package cn.evlarel.changzhouhao.module.discovery.homepage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.evlarel.changzhouhao.network.model.entity.HomePageChannel;

import java.util.List;

/**
 * One page per fragment, titled by the channel at the same index. It keeps the given lists, so
 * filling them and calling notifyDataSetChanged adds pages.
 */
public class HomePageChannelAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;
    private final List<HomePageChannel> mChannels;

    public HomePageChannelAdapter(List<? extends Fragment> fragments, List<HomePageChannel> channels, FragmentManager fm) {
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
