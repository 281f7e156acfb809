/*
 * Binds the three-picture row. It loads the first three thumbnails, in order, into three image
 * views.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;

import com.chad.library.adapter.base.BaseViewHolder;

public class ThreePicOtherHomePageItemProvider extends BaseOtherHomePageItemProvider{

    public ThreePicOtherHomePageItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return TheOtherHomePageAdapter.THREE_PICS_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_three_pics_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, TheOtherHomePageData.PostsBean.PostsDataBean postsData) {
        // Thumbnails 0 to 2 are read directly. A post given template 4 under type 1 or type 5 must
        // carry at least three thumbnails.
        GlideUtils.load(mContext, postsData.thumbnails.get(0).src, helper.getView(R.id.iv_img1), 0);
        GlideUtils.load(mContext, postsData.thumbnails.get(1).src, helper.getView(R.id.iv_img2), 0);
        GlideUtils.load(mContext, postsData.thumbnails.get(2).src, helper.getView(R.id.iv_img3), 0);
    }

}
