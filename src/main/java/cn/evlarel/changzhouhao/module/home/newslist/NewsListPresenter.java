/*
 * Fetches home-feed data for one channel through mApiService and hands each result to mView,
 * logging any failure and calling mView.onError. getNewsList and getTimeLine share lastTime with a
 * per-channel refresh time kept in SPUtils under the channel code, in epoch seconds. getFirstData
 * chains four requests, each started from the previous one's onNext: recommends, the first
 * timeline page, mini videos, then recommended accounts. A failure at any step stops the chain, so
 * onGetFirstDataSuccess is not delivered. Before handing the merged list to the view, it inserts a
 * mini-video card and a recommended-accounts card.
 */
package cn.evlarel.changzhouhao.module.home.newslist;

import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.SPUtils;
import cn.evlarel.changzhouhao.network.model.NewsResponse;
import cn.evlarel.changzhouhao.network.model.RecommendAccountResponse;
import cn.evlarel.changzhouhao.network.model.TimeLineMiniVideoResponse;
import cn.evlarel.changzhouhao.network.model.TimeLineRecommendsResponse;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.entity.News;
import cn.evlarel.changzhouhao.network.model.entity.NewsData;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineMiniVideoData;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * mApiService, mView and addSubscription are not declared here, so they are inherited from
 * NewsListContract.Presenter.
 */
public class NewsListPresenter extends NewsListContract.Presenter {

    /**
     * Holds seconds, not milliseconds, because every write divides currentTimeMillis by 1000;
     * getNewsList and getTimeLine each overwrite it.
     */
    private long lastTime;

    public NewsListPresenter(NewsListContract.View view) {
        super(view);
    }

    @Override
    public void getNewsList(final String channelCode) {
        // The default of 0 marks a channel that has never been refreshed successfully.
        lastTime = SPUtils.getLong(channelCode, 0);

        // With nothing stored, lastTime falls back to the current second, so both time arguments
        // of the request are the same value instead of 0.
        if (lastTime == 0) {
            lastTime = System.currentTimeMillis() / 1000;
        }

        // Sends the previous refresh time together with the current second.
        addSubscription(mApiService.getNewsList(channelCode, lastTime, System.currentTimeMillis() / 1000), new Subscriber<NewsResponse>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(NewsResponse response) {
                // The refresh time is saved only on success, so after a failed request the next
                // call starts again from the same stored time.
                lastTime = System.currentTimeMillis() / 1000;
                SPUtils.putLong(channelCode, lastTime);
                List<NewsData> data = response.data;
                List<News> newsList = new ArrayList<>();

                // A null or empty data list still reaches the view, as an empty newsList.
                if (!ListUtils.isEmpty(data)) {
                    for (NewsData newsData : data) {
                        // Each entry's content field is a JSON string, parsed into a News object
                        // with a new Gson instance per item.
                        News news = new Gson().fromJson(newsData.content, News.class);
                        newsList.add(news);
                    }
                }
                // The parsed list goes to the view together with display_info from the response
                // tips.
                mView.onGetNewsListSuccess(newsList, response.tips.display_info);
            }
        });
    }

    @Override
    public void getTimeLine(String before, final String channelCode) {
        lastTime = SPUtils.getLong(channelCode, 0);

        if (lastTime == 0) {
            lastTime = System.currentTimeMillis() / 1000;
        }

        // Requests the page identified by before; on success the channel's refresh time is stored
        // in the same way as in getNewsList.
        addSubscription(mApiService.getTimeLineList(before), new Subscriber<TimeLineResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineResponse response) {
                lastTime = System.currentTimeMillis() / 1000;
                SPUtils.putLong(channelCode, lastTime);
                mView.onGetTimeLineListSuccess(response.data, response.meta);
            }
        });
    }

    /**
     * Pages forward with the next cursor and, unlike getTimeLine, leaves the stored refresh time
     * untouched.
     */
    @Override
    public void getTimeLineLoadMore(String next, String channelCode) {
        addSubscription(mApiService.timeLineListLoadMore(next), new Subscriber<TimeLineResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineResponse response) {
                mView.onGetTimeLineListLoadMoreSuccess(response.data, response.meta);
            }
        });
    }

    /**
     * The single-request forms of the steps in getFirstData follow; each passes its data straight
     * to the view with no merging.
     */
    @Override
    public void getTimeLineListRecommends(String channelCode) {
        addSubscription(mApiService.timeLineListRecommends(), new Subscriber<TimeLineRecommendsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineRecommendsResponse response) {
                mView.onGetTimeLineListRecommendsSuccess(response.data);
            }
        });
    }

    @Override
    public void getMiniVideo(String page) {
        addSubscription(mApiService.getMiniVideo(page), new Subscriber<TimeLineMiniVideoResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineMiniVideoResponse response) {
                mView.onGetMiniVideoSuccess(response.data);
            }
        });
    }

    @Override
    public void getRecommendAccounts() {
        addSubscription(mApiService.getRecommendAccounts(), new Subscriber<RecommendAccountResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(RecommendAccountResponse response) {
                mView.onGetRecommendAccountsSuccess(response.data);
            }
        });
    }

    @Override
    public void getFirstData() {
        //先请求第一个接口，拿到第一个接口数据，接着再请求下一个接口
        addSubscription(mApiService.timeLineListRecommends(), new Subscriber<TimeLineRecommendsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineRecommendsResponse response) {
                final List<TimeLineData> data = response.data;
                // num counts only the recommended items, taken before anything is appended, so the
                // view learns how many leading entries came from recommendations.
                final int num = data.size();

                // An empty cursor requests the first timeline page.
                addSubscription(mApiService.timeLineListLoadMore(""), new Subscriber<TimeLineResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.onError();
                    }

                    @Override
                    public void onNext(TimeLineResponse response) {
                        // Timeline items go after the recommends in the same list that the later
                        // steps insert cards into.
                        data.addAll(response.data);
                        // meta is kept for the final callback, where the view uses it to page
                        // further.
                        final TimeLineResponse.TimeLineMetaBean meta = response.meta;

                        // Page "1" of the mini videos.
                        addSubscription(mApiService.getMiniVideo("1"), new Subscriber<TimeLineMiniVideoResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(e.getLocalizedMessage());
                                mView.onError();
                            }

                            @Override
                            public void onNext(TimeLineMiniVideoResponse response) {
                                final List<TimeLineMiniVideoData> temp = response.data;
                                // The card is added only when there is at least one mini video;
                                // temp still reaches the view either way.
                                if (temp.size() > 0) {
                                    final TimeLineData miniVideoData = new TimeLineData();
                                    miniVideoData.title = "小视频";
                                    // Type 7 maps to MINI_VIDEOS_NEWS in TimeLineListAdapter.
                                    miniVideoData.type = 7;
                                    miniVideoData.mini_video = temp;
                                    // The card goes at index 5, or at the end of a shorter list:
                                    // with 3 items it lands at index 3 and the list grows to 4.
                                    if (data.size() >= 5) {
                                        data.add(5, miniVideoData);
                                    } else {
                                        data.add(data.size(), miniVideoData);
                                    }
                                }

                                // Accounts are requested only after the mini-video step has
                                // succeeded.
                                addSubscription(mApiService.getRecommendAccounts(), new Subscriber<RecommendAccountResponse>() {
                                    @Override
                                    public void onCompleted() {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Logger.e(e.getLocalizedMessage());
                                        mView.onError();
                                    }

                                    @Override
                                    public void onNext(RecommendAccountResponse response) {
                                        final List<MediaAccountData> accountList = response.data;
                                        if (accountList.size() > 0) {

                                            final TimeLineData mediaAccountData = new TimeLineData();
                                            mediaAccountData.title = "为你推荐";
                                            // Type 8 maps to RECOMMEND_ACCOUNTS in
                                            // TimeLineListAdapter.
                                            mediaAccountData.type = 8;
                                            mediaAccountData.recommend_accounts = accountList;
                                            // Index 7 is counted after the mini-video card is in
                                            // place. With 10 items, the mini card goes to 5 and
                                            // the accounts card to 7, leaving exactly one feed
                                            // item between the two cards.
                                            if (data.size() >= 7) {
                                                data.add(7, mediaAccountData);
                                            } else {
                                                data.add(data.size(), mediaAccountData);
                                            }
                                        }

                                        // data now includes the inserted cards, while num is still
                                        // the count of recommends only.
                                        mView.onGetFirstDataSuccess(data, num, meta, temp, accountList);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }
}
