/*
 * Binds a timeline row into the centre single-picture layout, choosing by type between three
 * looks: a video look with a play icon, a gallery look with a picture-count badge, or a plain
 * picture. For most types BaseTimeLineItemProvider.convert sets the shared fields before this
 * setData runs. The image comes from the first thumbnail, or for galleries from the first gallery
 * entry.
 */
package cn.evlarel.changzhouhao.module.home.newslist.providers;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseViewHolder;

public class CenterPicTimeLineItemProvider extends BaseTimeLineItemProvider {

    public CenterPicTimeLineItemProvider(String channelCode, int recommends) {
        super(channelCode, recommends);
    }

    @Override
    public int viewType() {
        return TimeLineListAdapter.CENTER_SINGLE_PIC_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_center_pic_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, TimeLineData timeLineData) {
        TextView tvBottomRight = helper.getView(R.id.tv_bottom_right);

        // Type 4 shows the play icon and hides the bottom-right box. The compound drawable is
        // still removed, so a view recycled from a gallery row loses its icon.
        if (timeLineData.type == 4) {
            helper.setVisible(R.id.iv_play, true);
            tvBottomRight.setCompoundDrawables(null, null, null, null);
            helper.setVisible(R.id.ll_bottom_right, false);
            helper.setText(R.id.tv_bottom_right, timeLineData.metas.recommend_end_time);
          
            // A null or empty thumbnail list skips the image load.
            if (timeLineData.thumbnails != null && timeLineData.thumbnails.size() > 0) {
                GlideUtils.load(mContext, timeLineData.thumbnails.get(0).src, helper.getView(R.id.iv_img),0);
            }
        } else if (timeLineData.type == 2) {
            helper.setVisible(R.id.iv_play, false);

            helper.setVisible(R.id.ll_bottom_right,true);
            // For type 2 the badge shows the gallery size, so five pictures give the text "5". The
            // first gallery image is used as the cover.
            if (timeLineData.metas.gallery != null && timeLineData.metas.gallery.size() > 0) {
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_picture_group);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                tvBottomRight.setCompoundDrawables(drawable, null, null, null);
                helper.setText(R.id.tv_bottom_right, timeLineData.metas.gallery.size() + "");
                GlideUtils.load(mContext, timeLineData.metas.gallery.get(0).src, helper.getView(R.id.iv_img),0);
            }
        } else {
            // Any other type hides both the play icon and the badge and uses the first thumbnail.
            helper.setVisible(R.id.iv_play, false);
            helper.setVisible(R.id.ll_bottom_right,false);

            if (timeLineData.thumbnails != null && timeLineData.thumbnails.size() > 0) {
                GlideUtils.load(mContext, timeLineData.thumbnails.get(0).src, helper.getView(R.id.iv_img),0);
            }
        }
    }
}
