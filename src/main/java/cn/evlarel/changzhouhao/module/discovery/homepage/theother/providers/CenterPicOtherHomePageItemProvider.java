/*
 * Binds the row that has one large centered picture. setData chooses what to show from the post
 * type. Type 4 shows a play icon over the first thumbnail. Type 2 shows the first gallery picture,
 * with a badge that counts the gallery images. Every other type shows the first thumbnail and no
 * overlay.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;

import com.chad.library.adapter.base.BaseViewHolder;

public class CenterPicOtherHomePageItemProvider extends BaseOtherHomePageItemProvider{

    public CenterPicOtherHomePageItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return TheOtherHomePageAdapter.CENTER_SINGLE_PIC_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_center_pic_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, TheOtherHomePageData.PostsBean.PostsDataBean postsData) {

        // The badge's text view. The gallery branch draws an icon on it, and the video branch
        // clears that icon.
        TextView textView = helper.getView(R.id.tv_bottom_right);

        // Video branch. The badge is hidden, but its text is still set to recommend_end_time.
        if (postsData.type==4){
            helper.setVisible(R.id.iv_play,true);

            //视频
            textView.setCompoundDrawables(null,null,null,null);
            helper.setVisible(R.id.ll_bottom_right,false);
            helper.setText(R.id.tv_bottom_right, postsData.metas.recommend_end_time);
            // With no thumbnail, the view shows the default picture instead of its previous one.
            if (postsData.thumbnails!=null&&postsData.thumbnails.size()>0){
                GlideUtils.load(mContext, postsData.thumbnails.get(0).src, helper.getView(R.id.iv_img), 0);
            }else {
                GlideUtils.load(mContext, null, helper.getView(R.id.iv_img), 0);
            }

        }else if (postsData.type==2){
            helper.setVisible(R.id.iv_play,false);

            // An empty gallery shows no badge and the default picture.
            helper.setVisible(R.id.ll_bottom_right,postsData.metas.gallery!=null&&postsData.metas.gallery.size()>0);

            if (postsData.metas.gallery!=null&&postsData.metas.gallery.size()>0){

                // setBounds is needed because setCompoundDrawables draws a drawable only at the
                // bounds already set on it. The width comes from the intrinsic width, and the
                // height from the minimum height.
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_picture_group);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(drawable,null,null,null);
                // The badge shows the image count followed by the unit string. Example: a gallery
                // of 8 pictures gives "8" plus the unit.
                helper.setText(R.id.tv_bottom_right,postsData.metas.gallery.size()+UIUtils.getString(R.string.img_unit));
                GlideUtils.load(mContext, postsData.metas.gallery.get(0).src, helper.getView(R.id.iv_img), 0);
            }else {
                GlideUtils.load(mContext, null, helper.getView(R.id.iv_img), 0);
            }

        }else {
            // For any other post type, both the play icon and the badge are hidden.
            helper.setVisible(R.id.iv_play,false);
            helper.setVisible(R.id.ll_bottom_right,false);
            if (postsData.thumbnails!=null&&postsData.thumbnails.size()>0){
                GlideUtils.load(mContext, postsData.thumbnails.get(0).src, helper.getView(R.id.iv_img), 0);
            }else {
                GlideUtils.load(mContext, null, helper.getView(R.id.iv_img), 0);
            }
        }

    }

}
