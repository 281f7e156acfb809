/*
 * Declares row type 500 for small-video News entries and maps it to the small-video layout. Its
 * setData is empty, so this class fills no views of its own.
 */
package cn.evlarel.changzhouhao.module.home.newslist.provider;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.network.model.entity.News;

import com.chad.library.adapter.base.BaseViewHolder;

public class SmallVideoItemProvider extends BaseNewsItemProvider {

    public SmallVideoItemProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    public int viewType() {
        return 500;
    }

    @Override
    public int layout() {
        return R.layout.item_small_video_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, News news) {

    }
}
