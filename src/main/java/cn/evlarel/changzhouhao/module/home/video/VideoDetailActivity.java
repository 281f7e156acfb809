package cn.evlarel.changzhouhao.module.home.video;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.module.home.newsdetail.NewsDetailActivity;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * A video post: the post detail with its video in a player above it.
 */
public class VideoDetailActivity extends NewsDetailActivity {

    private JzvdStd mVideoPlayer;

    @Override
    protected int getViewContentViewId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        super.initView();
        mVideoPlayer = findViewById(R.id.video_player);
    }

    @Override
    public void onGetTimeLineDetailSuccess(TimeLineDetail timeLineDetail) {
        super.onGetTimeLineDetailSuccess(timeLineDetail);
        mVideoPlayer.setUp(timeLineDetail.data.metas.video_source_src, timeLineDetail.data.title);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, if the player is in it.
        if (!Jzvd.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
