/*
 * Declares the text-only timeline row type and its layout. setData adds nothing, so the row shows
 * only what BaseTimeLineItemProvider.convert sets: title, tag, author, view count and time.
 */
package cn.evlarel.changzhouhao.module.home.newslist.providers;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseViewHolder;

public class TextTimeLineItemProvider extends BaseTimeLineItemProvider {
    public TextTimeLineItemProvider(String channelCode, int recommends) {
        super(channelCode, recommends);
    }

    @Override
    protected void setData(BaseViewHolder helper, TimeLineData timeLineData) {

    }

    @Override
    public int viewType() {
        return TimeLineListAdapter.TEXT_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_text_news;
    }

}
