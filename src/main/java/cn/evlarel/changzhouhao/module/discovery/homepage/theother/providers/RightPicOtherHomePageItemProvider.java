/*
 * Binds the row with its picture on the right, the same way as the left-picture row but with its
 * own view ids. A type 4 post shows the play icon. The duration block is hidden in all cases. The
 * first thumbnail fills the image.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;

import com.chad.library.adapter.base.BaseViewHolder;

public class RightPicOtherHomePageItemProvider extends BaseOtherHomePageItemProvider{

    public RightPicOtherHomePageItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return TheOtherHomePageAdapter.RIGHT_PIC_VIDEO_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_pic_video_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, TheOtherHomePageData.PostsBean.PostsDataBean postsData) {
        if (postsData.type==4){
            //视频
            helper.setVisible(R.id.iv_center_play,true);
            helper.setVisible(R.id.ll_duration,false);
            helper.setText(R.id.tv_duration, "");
        }else {
            helper.setVisible(R.id.iv_center_play,false);
            helper.setVisible(R.id.ll_duration,false);
        }

        // Reads thumbnail 0 directly. A post sent to this layout must have at least one thumbnail.
        GlideUtils.load(mContext, postsData.thumbnails.get(0).src, helper.getView(R.id.iv_img), 0);
    }

}
