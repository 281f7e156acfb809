/*
 * The section header row, used for posts of type 0. For these posts the base convert skips the
 * shared fields and calls setData directly. setData writes the title into the header's own text
 * view.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;

import com.chad.library.adapter.base.BaseViewHolder;

public class TitleOtherHomePageItemProvider extends BaseOtherHomePageItemProvider {

    public TitleOtherHomePageItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return TheOtherHomePageAdapter.TITLE;
    }

    @Override
    public int layout() {
        return R.layout.item_tilte_other_home;
    }

    @Override
    protected void setData(BaseViewHolder helper, TheOtherHomePageData.PostsBean.PostsDataBean postsData) {
        // The title is never empty here, because convert has already returned on an empty title.
        helper.setText(R.id.tv_title_other_home, postsData.title);
    }
}
