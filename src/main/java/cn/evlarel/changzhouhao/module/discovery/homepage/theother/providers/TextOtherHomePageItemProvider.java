/*
 * The text-only row. Its setData is empty, so the row shows only the title, cleared author, view
 * count and time that the base convert fills in. getViewType also falls back to this layout for
 * any unmatched type or template.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;

import com.chad.library.adapter.base.BaseViewHolder;

public class TextOtherHomePageItemProvider extends BaseOtherHomePageItemProvider {

    public TextOtherHomePageItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return TheOtherHomePageAdapter.TEXT_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_text_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, TheOtherHomePageData.PostsBean.PostsDataBean postsData) {

    }

}
