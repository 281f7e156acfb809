/*
 * Pages the comment screen's fragments with their tab titles. All paging behaviour comes from
 * HomePageChannelAdapter, which receives both lists and the FragmentManager unchanged.
 */
package cn.evlarel.changzhouhao.module.mine.comment;

import android.support.v4.app.FragmentManager;

import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageChannelAdapter;
import cn.evlarel.changzhouhao.module.mine.comment.channel.CommentChannelFragment;
import cn.evlarel.changzhouhao.network.model.entity.HomePageChannel;

import java.util.List;

/**
 * The pages of "my comments": sent and received.
 */
public class CommentChannelAdapter extends HomePageChannelAdapter {

    public CommentChannelAdapter(List<CommentChannelFragment> fragments, List<HomePageChannel> channels, FragmentManager fm) {
        super(fragments, channels, fm);
    }
}
