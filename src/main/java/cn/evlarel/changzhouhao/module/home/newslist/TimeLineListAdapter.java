/*
 * Picks a row layout for each TimeLineData from its type and, for some types, from
 * metas.list_template, and registers one item provider per layout. The MultipleItemRvAdapter base
 * calls getViewType for each item and renders it with the provider whose view type matches. Each
 * provider receives the channel code and the recommends count. registerItemProvider reads both
 * fields, so the constructor sets them before calling finishInitialize.
 */
package cn.evlarel.changzhouhao.module.home.newslist;

import android.support.annotation.Nullable;

import cn.evlarel.changzhouhao.module.home.newslist.providers.CenterPicTimeLineItemProvider;
import cn.evlarel.changzhouhao.module.home.newslist.providers.LeftPicTimeLineItemProvider;
import cn.evlarel.changzhouhao.module.home.newslist.providers.MiniVideoTimeLineItemProvider;
import cn.evlarel.changzhouhao.module.home.newslist.providers.RecommendAccountTimeLineItemProvider;
import cn.evlarel.changzhouhao.module.home.newslist.providers.RightPicTimeLineItemProvider;
import cn.evlarel.changzhouhao.module.home.newslist.providers.TextTimeLineItemProvider;
import cn.evlarel.changzhouhao.module.home.newslist.providers.ThreePicTimeLineItemProvider;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

public class TimeLineListAdapter extends MultipleItemRvAdapter<TimeLineData, BaseViewHolder> {

    /**
     * getViewType returns only these seven values; anything it cannot classify becomes TEXT_NEWS.
     */
    public static final int TEXT_NEWS = 100;
    public static final int CENTER_SINGLE_PIC_NEWS = 200;
    public static final int RIGHT_PIC_VIDEO_NEWS = 300;
    public static final int LEFT_PIC_VIDEO_NEWS = 400;
    public static final int THREE_PICS_NEWS = 500;
    public static final int MINI_VIDEOS_NEWS = 600;
    public static final int RECOMMEND_ACCOUNTS = 700;

    private String mChannelCode;
    private int mRecommends;

    public TimeLineListAdapter(String channelCode, @Nullable List<TimeLineData> data,int recommends) {
        super(data);
        mChannelCode = channelCode;
        mRecommends = recommends;
        finishInitialize();
    }

    @Override
    protected int getViewType(TimeLineData timeline) {
        //根据type的值进行判断
        switch (timeline.type) {
            // Type 1 maps templates 1 to 5 onto five layouts; any other template breaks out to the
            // TEXT_NEWS fallback.
            case 1:
                //type=1时，根据list_template的值返回不同的布局
                if (timeline.metas.list_template == 1) {
                    return LEFT_PIC_VIDEO_NEWS;
                }

                if (timeline.metas.list_template == 2) {
                    return RIGHT_PIC_VIDEO_NEWS;
                }
                if (timeline.metas.list_template == 3) {
                    return CENTER_SINGLE_PIC_NEWS;
                }

                if (timeline.metas.list_template == 4) {
                    return THREE_PICS_NEWS;
                }
                if (timeline.metas.list_template == 5) {
                    return TEXT_NEWS;
                }
                break;
            // Type 2 is always shown as a centered single picture, whatever its template.
            case 2:
                return CENTER_SINGLE_PIC_NEWS;
            // Types 3 and 4 only recognise templates 1 to 3, so a template of 4 or 5 ends as
            // TEXT_NEWS rather than THREE_PICS_NEWS.
            case 3:
                if (timeline.metas.list_template == 1) {
                    return LEFT_PIC_VIDEO_NEWS;
                }
                if (timeline.metas.list_template == 2) {
                    return RIGHT_PIC_VIDEO_NEWS;
                }
                if (timeline.metas.list_template == 3) {
                    return CENTER_SINGLE_PIC_NEWS;
                }
                break;
            case 4:
                if (timeline.metas.list_template == 1) {
                    return LEFT_PIC_VIDEO_NEWS;
                }
                if (timeline.metas.list_template == 2) {
                    return RIGHT_PIC_VIDEO_NEWS;
                }
                if (timeline.metas.list_template == 3) {
                    return CENTER_SINGLE_PIC_NEWS;
                }
                break;
            // Type 5 uses the same five-template mapping as type 1.
            case 5:
                if (timeline.metas.list_template == 1) {
                    return LEFT_PIC_VIDEO_NEWS;
                }
                if (timeline.metas.list_template == 2) {
                    return RIGHT_PIC_VIDEO_NEWS;
                }
                if (timeline.metas.list_template == 3) {
                    return CENTER_SINGLE_PIC_NEWS;
                }
                if (timeline.metas.list_template == 4) {
                    return THREE_PICS_NEWS;
                }
                if (timeline.metas.list_template == 5) {
                    return TEXT_NEWS;
                }
                break;
            // Types 7 and 8 are the cards that NewsListPresenter.getFirstData inserts; they ignore
            // metas.
            case 7:
                return MINI_VIDEOS_NEWS;
            case 8:
                return RECOMMEND_ACCOUNTS;
            // Type 6, unknown types and unmatched templates all reach the final return.
            default:
                break;
        }

        return TEXT_NEWS;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TextTimeLineItemProvider(mChannelCode,mRecommends));
        mProviderDelegate.registerProvider(new CenterPicTimeLineItemProvider(mChannelCode,mRecommends));
        mProviderDelegate.registerProvider(new RightPicTimeLineItemProvider(mChannelCode,mRecommends));
        mProviderDelegate.registerProvider(new LeftPicTimeLineItemProvider(mChannelCode,mRecommends));
        mProviderDelegate.registerProvider(new ThreePicTimeLineItemProvider(mChannelCode,mRecommends));
        mProviderDelegate.registerProvider(new MiniVideoTimeLineItemProvider(mChannelCode,mRecommends));
        mProviderDelegate.registerProvider(new RecommendAccountTimeLineItemProvider(mChannelCode,mRecommends));
    }
}
