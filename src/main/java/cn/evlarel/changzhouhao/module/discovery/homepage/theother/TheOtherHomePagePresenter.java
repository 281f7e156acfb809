/*
 * Implements the contract presenter. Each call becomes one API request, registered through
 * addSubscription. The response's data field is passed unchanged to the matching view callback.
 * Every failure is logged first. It is then reported to onError, except for follow requests, which
 * report to onSetFollowFailed. onCompleted is empty in each subscriber, so the view hears about
 * success only through onNext.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother;

import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.MediaAccountResponse;
import cn.evlarel.changzhouhao.network.model.TheOtherHomePageResponse;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class TheOtherHomePagePresenter extends TheOtherHomePageContract.Presenter {


    public TheOtherHomePagePresenter(TheOtherHomePageContract.View view) {
        super(view);
    }

    @Override
    public void getOtherCategoryList(String hashId, String type, int page, String categoryId) {
        // Requests one page of posts with the given query values. The data list of the response
        // goes to onGetOtherCategoryListSuccess.
        addSubscription(mApiService.getOtherCategoryList(hashId, type, page, categoryId), new Subscriber<TheOtherHomePageResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the localized message is logged before the view is told. The throwable
                // itself is not passed on.
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TheOtherHomePageResponse theOtherHomePageResponse) {
                mView.onGetOtherCategoryListSuccess(theOtherHomePageResponse.data);
            }
        });
    }

    @Override
    public void getMediaAccountData(String accountId) {
        // Fetches the account's profile by id and passes the data to the view.
        addSubscription(mApiService.getMediaAccount(accountId), new Subscriber<MediaAccountResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(MediaAccountResponse mediaAccountResponse) {
                mView.onGetMediaAccountSuccess(mediaAccountResponse.data);
            }
        });
    }

    @Override
    public void getAnotherCategoryList(String hashId, String type, int page, String categoryId) {
        // Same query as getOtherCategoryList, sent to a different endpoint. The response is
        // timeline data, which is delivered through its own callback.
        addSubscription(mApiService.getAnotherCategoryList(hashId, type, page, categoryId), new Subscriber<TimeLineResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineResponse timeLineResponse) {
                mView.onGetAnotherCategoryListSuccess(timeLineResponse.data);
            }
        });
    }

    @Override
    public void setFollow(String accountId) {
        // Sends a patch request to the subscription endpoint for this account. The follow state
        // returned is forwarded as a FollowDataBean.
        addSubscription(mApiService.patchSubscription(accountId), new Subscriber<FollowResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onSetFollowFailed();
            }

            @Override
            public void onNext(FollowResponse response) {
                mView.onSetFollowSuccess(response.data);
            }
        });
    }
}
