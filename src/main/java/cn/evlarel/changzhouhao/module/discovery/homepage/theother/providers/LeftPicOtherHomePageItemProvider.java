/*
 * Binds the row with its picture on the left. A type 4 post shows a centered play icon, and other
 * types hide it. The duration block is hidden in both branches, and for videos its text is also
 * emptied. The first thumbnail then goes into the left image.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;

import com.chad.library.adapter.base.BaseViewHolder;

public class LeftPicOtherHomePageItemProvider extends BaseOtherHomePageItemProvider{

    public LeftPicOtherHomePageItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return TheOtherHomePageAdapter.LEFT_PIC_VIDEO_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_left_pic_video_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, TheOtherHomePageData.PostsBean.PostsDataBean postsData) {
        if (postsData.type==4){
            //视频
            helper.setVisible(R.id.iv_center_play_left,true);
            helper.setVisible(R.id.ll_duration_left,false);
            helper.setText(R.id.tv_duration_left, "");
        }else {
            helper.setVisible(R.id.iv_center_play_left,false);
            helper.setVisible(R.id.ll_duration_left,false);
        }

        // Reads thumbnail 0 with no null or size check. A post sent to this layout must have at
        // least one thumbnail.
        GlideUtils.load(mContext, postsData.thumbnails.get(0).src, helper.getView(R.id.iv_img_left), 0);
    }

}
