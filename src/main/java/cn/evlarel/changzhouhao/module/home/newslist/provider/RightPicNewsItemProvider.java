/*
 * Binds a News entry into a row with its picture on the right, under view type 300. setData, an
 * override of BaseNewsItemProvider, shows a duration badge only for video entries and then loads
 * the entry's middle image into the picture view.
 */
package cn.evlarel.changzhouhao.module.home.newslist.provider;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.TimeUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.network.model.entity.News;

import com.chad.library.adapter.base.BaseViewHolder;

public class RightPicNewsItemProvider extends BaseNewsItemProvider {

    public RightPicNewsItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return 300;
    }

    @Override
    public int layout() {
        return R.layout.item_pic_video_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, News news) {
        // The badge is set on both branches because row views are recycled. Without this, a
        // non-video entry bound into a view that last showed a video would keep the old badge.
        if (news.has_video){
            helper.setVisible(R.id.ll_duration,true);
            // video_duration is turned into display text by TimeUtils.secToTime.
            helper.setText(R.id.tv_duration, TimeUtils.secToTime(news.video_duration));
        }else {
            helper.setVisible(R.id.ll_duration,false);
        }
        GlideUtils.load(mContext, news.middle_image.url, helper.getView(R.id.iv_img),0);
    }
}
