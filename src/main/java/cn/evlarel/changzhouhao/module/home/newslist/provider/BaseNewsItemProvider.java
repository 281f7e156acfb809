package cn.evlarel.changzhouhao.module.home.newslist.provider;

import cn.evlarel.changzhouhao.network.model.entity.News;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;

/**
 * Base provider of the older news feed's rows: each subclass fills its row in setData.
 */
public abstract class BaseNewsItemProvider extends BaseItemProvider<News, BaseViewHolder> {

    public BaseNewsItemProvider(String channelCode) {
    }

    @Override
    public void convert(BaseViewHolder helper, News news, int position) {
        setData(helper, news);
    }

    protected abstract void setData(BaseViewHolder helper, News news);
}
