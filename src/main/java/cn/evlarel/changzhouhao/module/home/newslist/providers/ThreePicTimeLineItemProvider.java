/*
 * Binds a timeline row into the three-picture layout, loading the first three thumbnails into
 * three image views in order.
 */
package cn.evlarel.changzhouhao.module.home.newslist.providers;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseViewHolder;

public class ThreePicTimeLineItemProvider extends BaseTimeLineItemProvider {

    public ThreePicTimeLineItemProvider(String channelCode, int recommends) {
        super(channelCode, recommends);
    }

    @Override
    public int viewType() {
        return TimeLineListAdapter.THREE_PICS_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_three_pics_news;
    }

    @Override
    protected void setData(BaseViewHolder helper, TimeLineData timeLineData) {
        // thumbnails needs at least three entries. With only two, get(2) throws
        // IndexOutOfBoundsException after the first two images have been requested.
        GlideUtils.load(mContext, timeLineData.thumbnails.get(0).src, helper.getView(R.id.iv_img1),0);
        GlideUtils.load(mContext, timeLineData.thumbnails.get(1).src, helper.getView(R.id.iv_img2),0);
        GlideUtils.load(mContext, timeLineData.thumbnails.get(2).src, helper.getView(R.id.iv_img3),0);
    }
}
