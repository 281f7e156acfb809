/*
 * Defines the view/presenter pair for a channel's news list. The fragment calls the abstract
 * Presenter requests and receives results through the View callbacks; timeline callbacks also
 * carry the pagination metadata. onError is the one failure callback shared by every request. In
 * the fragment a refresh chains two requests, because the recommends callback itself calls
 * getTimeLine.
 */
package cn.evlarel.changzhouhao.module.home.newslist;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.entity.News;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineMiniVideoData;

import java.util.List;

public interface NewsListContract {

    interface View extends BaseView {
        void onError();

        void onGetNewsListSuccess(List<News> newsList, String tipInfo);

        void onGetTimeLineListSuccess(List<TimeLineData> timeLineList, TimeLineResponse.TimeLineMetaBean timeLineMeta);

        void onGetTimeLineListLoadMoreSuccess(List<TimeLineData> timeLineList, TimeLineResponse.TimeLineMetaBean timeLineMeta);

        void onGetTimeLineListRecommendsSuccess(List<TimeLineData> timeLineList);

        void onGetMiniVideoSuccess(List<TimeLineMiniVideoData> miniVideoList);

        void onGetRecommendAccountsSuccess(List<MediaAccountData> mediaAccountList);

        void onGetFirstDataSuccess(List<TimeLineData> timeLineList, int recommendsNum,
                                              TimeLineResponse.TimeLineMetaBean timeLineMeta,
                                              List<TimeLineMiniVideoData> miniVideoList,
                                              List<MediaAccountData> mediaAccountList);
    }

    /**
     * The view given to the constructor is passed on to BasePresenter, so each concrete presenter
     * is built with the view it reports to.
     */
    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getNewsList(String channelCode);

        /**
         * before and next are paging cursors from the last TimeLineMetaBean pagination; the
         * fragment sends an empty string when none is stored.
         */
        public abstract void getTimeLine(String before, String channelCode);

        public abstract void getTimeLineListRecommends(String channelCode);

        public abstract void getTimeLineLoadMore(String next, String channelCode);

        public abstract void getMiniVideo(String channelCode);

        public abstract void getRecommendAccounts();

        public abstract void getFirstData();
    }
}
