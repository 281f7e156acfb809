/*
 * Binds a timeline row that carries a list of mini videos. setData rebuilds a group holding one
 * MiniVideoItemView per video. Tapping any of them opens VerticalVideoActivity with the URLs and
 * titles of all the row's videos plus the index that was tapped.
 */
package cn.evlarel.changzhouhao.module.home.newslist.providers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.MiniVideoItemView;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.module.home.verticalVideo.VerticalVideoActivity;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineMiniVideoData;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MiniVideoTimeLineItemProvider extends BaseTimeLineItemProvider {

    /**
     * Holds the list of the row bound most recently. The click handlers read
     * timeLineData.mini_video from their own row instead.
     */
    private List<TimeLineMiniVideoData> data;

    public MiniVideoTimeLineItemProvider(String channelCode, int recommends) {
        super(channelCode, recommends);
    }

    @Override
    public int viewType() {
        return TimeLineListAdapter.MINI_VIDEOS_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_mini_video_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, final TimeLineData timeLineData) {
        // The title is set here too, because rows of type 7 or 8 reach setData without the base
        // class filling the shared fields.
        helper.setText(R.id.tv_title, timeLineData.title);
        LinearLayout llGroup = helper.getView(R.id.mini_video_img_group);
        // The group is emptied first because a recycled view may still hold the previous row's
        // children. Without this, thumbnails would pile up.
        llGroup.removeAllViews();

        data = timeLineData.mini_video;

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                MiniVideoItemView miniVideoItemView = new MiniVideoItemView(mContext);
                // Each video must have at least one thumbnail, and the first one is shown.
                miniVideoItemView.setImage(data.get(i).thumbnails.get(0).src);
                llGroup.addView(miniVideoItemView);
                // pos copies the loop index into a local variable the anonymous listener can
                // capture. For example, the third view opens the player at position 2.
                int pos = i;
                miniVideoItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickAction(timeLineData.mini_video, pos);
                    }
                });
            }
        }
    }

    /**
     * Plays the card's mini videos in VerticalVideoActivity, starting at the tapped one.
     */
    private void itemClickAction(List<TimeLineMiniVideoData> data, int pos) {
        // Both lists are built in the same order as data, so index pos names the same video in
        // each.
        ArrayList<String> urls = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        for (TimeLineMiniVideoData video : data) {
            String url = video.metas.video_source_src;
            // A null or empty metas.video_source_src falls back to
            // metas.minivideo.video_source_src.
            urls.add(TextUtils.isEmpty(url) ? video.metas.minivideo.video_source_src : url);
            titles.add(video.title);
        }
        Intent intent = new Intent(mContext, VerticalVideoActivity.class);
        intent.putStringArrayListExtra("mVideoUrls", urls);
        intent.putStringArrayListExtra("mVideoTitles", titles);
        intent.putExtra("position", pos);
        mContext.startActivity(intent);
    }
}
