/*
 * Sends the account and follow requests through the shared API service and passes the results back
 * to the view. Each call registers a Subscriber with addSubscription. onNext hands response.data
 * to the matching success callback, and onError logs the error message and calls the matching
 * failure callback. onCompleted does nothing. Because follow failures go to onSetFollowFailed and
 * not onError, a failed follow never switches the page to its retry view.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage;

import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.MediaAccountResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class HomePagePresenter extends HomePageContract.Presenter {


    public HomePagePresenter(HomePageContract.View view) {
        super(view);
    }

    @Override
    public void getMediaAccountData(String hashId) {
        addSubscription(mApiService.getMediaAccount(hashId), new Subscriber<MediaAccountResponse>() {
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
                // Only the data field of the response reaches the view.
                mView.onGetMediaAccountSuccess(mediaAccountResponse.data);
            }
        });
    }

    @Override
    public void setFollow(String hashId) {
        addSubscription(mApiService.patchSubscription(hashId), new Subscriber<FollowResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onSetFollowFailed();
            }

            @Override
            public void onNext(FollowResponse followResponse) {
                // The view shows followData.message as a toast, so the response must carry data.
                mView.onSetFollowSuccess(followResponse.data);
            }
        });
    }
}
