/*
 * Sorts the posts of another account's home page into six row layouts and hands the binding of
 * each row to an item provider. getViewType reads the post's type and metas.list_template and
 * picks one of the view-type constants. The provider whose viewType() returns that constant
 * inflates and fills the row. Every provider is built with the channel code given to the
 * constructor. finishInitialize runs last, after that code is stored, because the providers built
 * during registration read it.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother;

import android.support.annotation.Nullable;

import cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers.CenterPicOtherHomePageItemProvider;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers.LeftPicOtherHomePageItemProvider;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers.RightPicOtherHomePageItemProvider;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers.TextOtherHomePageItemProvider;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers.ThreePicOtherHomePageItemProvider;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.providers.TitleOtherHomePageItemProvider;
import cn.evlarel.changzhouhao.network.model.entitys.TheOtherHomePageData;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;

import java.util.List;

public class TheOtherHomePageAdapter extends MultipleItemRvAdapter<TheOtherHomePageData.PostsBean.PostsDataBean, BaseViewHolder> {

    /**
     * View-type keys. Each key that getViewType returns must equal the viewType() of exactly one
     * registered provider, or that row has no layout.
     */
    public static final int TITLE = 10000;
    public static final int TEXT_NEWS = 100;
    public static final int CENTER_SINGLE_PIC_NEWS = 200;
    public static final int RIGHT_PIC_VIDEO_NEWS = 300;
    public static final int LEFT_PIC_VIDEO_NEWS = 400;
    public static final int THREE_PICS_NEWS = 500;
    public static final int MINI_VIDEOS_NEWS = 600;
    /**
     * Channel code that is passed on to each provider in registerItemProvider.
     */
    private String mChannelCode;

    public TheOtherHomePageAdapter(String channelCode, @Nullable List<TheOtherHomePageData.PostsBean.PostsDataBean> data) {
        super(data);
        mChannelCode=channelCode;
        finishInitialize();
    }

    @Override
    protected int getViewType(TheOtherHomePageData.PostsBean.PostsDataBean postsData) {
        switch (postsData.type){
            case 1:
                if (postsData.metas.list_template==1){
                    return LEFT_PIC_VIDEO_NEWS;
                }else if(postsData.metas.list_template==2){
                    return RIGHT_PIC_VIDEO_NEWS;
                }else if(postsData.metas.list_template==3){
                    return CENTER_SINGLE_PIC_NEWS;
                }else if(postsData.metas.list_template==4){
                    return THREE_PICS_NEWS;
                }else if(postsData.metas.list_template==5){
                    return TEXT_NEWS;
                }
                // An unmatched template leaves the switch here, so the post ends at the text-row
                // fallback below.
                break;
            case 2:
                return CENTER_SINGLE_PIC_NEWS;
            case 3:
                if (postsData.metas.list_template==1){
                    return LEFT_PIC_VIDEO_NEWS;
                }else if(postsData.metas.list_template==2){
                    return RIGHT_PIC_VIDEO_NEWS;
                }else if(postsData.metas.list_template==3){
                    return CENTER_SINGLE_PIC_NEWS;
                }
                break;
            case 4:
                if (postsData.metas.list_template==1){
                    return LEFT_PIC_VIDEO_NEWS;
                }else if(postsData.metas.list_template==2){
                    return RIGHT_PIC_VIDEO_NEWS;
                }else if(postsData.metas.list_template==3){
                    return CENTER_SINGLE_PIC_NEWS;
                }
                break;
            case 5:
                if (postsData.metas.list_template==1){
                    return LEFT_PIC_VIDEO_NEWS;
                }else if(postsData.metas.list_template==2){
                    return RIGHT_PIC_VIDEO_NEWS;
                }else if(postsData.metas.list_template==3){
                    return CENTER_SINGLE_PIC_NEWS;
                }else if(postsData.metas.list_template==4){
                    return THREE_PICS_NEWS;
                }else if(postsData.metas.list_template==5){
                    return TEXT_NEWS;
                }
                break;
            case 0:
                return TITLE;
        }

        // The fallback for any type or template combination not handled above, including unknown
        // types.
        return TEXT_NEWS;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TitleOtherHomePageItemProvider(mChannelCode));
        mProviderDelegate.registerProvider(new TextOtherHomePageItemProvider(mChannelCode));
        mProviderDelegate.registerProvider(new CenterPicOtherHomePageItemProvider(mChannelCode));
        mProviderDelegate.registerProvider(new RightPicOtherHomePageItemProvider(mChannelCode));
        mProviderDelegate.registerProvider(new LeftPicOtherHomePageItemProvider(mChannelCode));
        mProviderDelegate.registerProvider(new ThreePicOtherHomePageItemProvider(mChannelCode));
    }
}
