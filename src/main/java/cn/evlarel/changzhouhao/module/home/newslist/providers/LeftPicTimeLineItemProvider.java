/*
 * Binds a timeline row into the left-picture layout. Rows of type 4 show a centred play icon, the
 * duration box is hidden for every type, and the first thumbnail is loaded as the picture.
 */
package cn.evlarel.changzhouhao.module.home.newslist.providers;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseViewHolder;

public class LeftPicTimeLineItemProvider extends BaseTimeLineItemProvider {

    public LeftPicTimeLineItemProvider(String channelCode, int recommends) {
        super(channelCode, recommends);
    }

    @Override
    public int viewType() {
        return TimeLineListAdapter.LEFT_PIC_VIDEO_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_left_pic_video_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, TimeLineData timeLineData) {
        // Type 4 is the type the base class tags with tag_movie. The duration text is cleared so
        // none is left over from an earlier bind.
        if(timeLineData.type==4){
            helper.setVisible(R.id.iv_center_play_left,true);
            helper.setVisible(R.id.ll_duration_left,false);
            helper.setText(R.id.tv_duration_left,"");
        }else {
            helper.setVisible(R.id.iv_center_play_left,false);
            helper.setVisible(R.id.ll_duration_left,false);

        }
        // thumbnails.get(0) is read with no check, so every row bound here needs a non-null,
        // non-empty thumbnail list.
        GlideUtils.load(mContext, timeLineData.thumbnails.get(0).src, helper.getView(R.id.iv_img_left),0);
    }
}
