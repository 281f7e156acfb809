/*
 * Binds a timeline row into the right-picture layout, the same layout the News-based
 * RightPicNewsItemProvider uses. Rows of type 4 show a centred play icon, the duration box is
 * hidden for every type, and the first thumbnail becomes the picture.
 */
package cn.evlarel.changzhouhao.module.home.newslist.providers;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseViewHolder;

public class RightPicTimeLineItemProvider extends BaseTimeLineItemProvider {

    public RightPicTimeLineItemProvider(String channelCode, int recommends) {
        super(channelCode, recommends);
    }

    @Override
    public int viewType() {
        return TimeLineListAdapter.RIGHT_PIC_VIDEO_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_pic_video_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, TimeLineData timeLineData) {
        // Both branches set the play icon's visibility, so a recycled view never keeps the state
        // of a row of the other kind.
        if (timeLineData.type == 4) {
            helper.setVisible(R.id.iv_center_play, true);
            helper.setVisible(R.id.ll_duration, false);
            helper.setText(R.id.tv_duration, "");
        } else {
            helper.setVisible(R.id.iv_center_play, false);
            helper.setVisible(R.id.ll_duration, false);
        }
        // thumbnails must hold at least one entry, because there is no size check before get(0).
        GlideUtils.load(mContext, timeLineData.thumbnails.get(0).src, helper.getView(R.id.iv_img), 0);
    }
}
