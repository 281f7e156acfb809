/*
 * Turns the two follow API calls into view callbacks through RxJava Subscribers registered with
 * addSubscription, using the mApiService and mView it inherits. Each success passes the response's
 * data field to the view unchanged. Each error is logged and reported to the view, and onCompleted
 * does nothing.
 */
package cn.evlarel.changzhouhao.module.mine.follow;

import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.MediaAccountSectionResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class FollowPresenter extends FollowContract.Presenter {
    public FollowPresenter(FollowContract.View view) {
        super(view);
    }

    @Override
    public void getFollowList(int page) {
        // The page number is passed straight to getSubscriptions; FollowActivity only ever asks
        // for page 1.
        addSubscription(mApiService.getSubscriptions(page), new Subscriber<MediaAccountSectionResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                // Errors are only logged and forwarded here; FollowActivity's onError ignores
                // them.
                mView.onError();
            }

            @Override
            public void onNext(MediaAccountSectionResponse response) {
                mView.onGetFollowsSuccess(response.data);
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
                // Any Throwable ends up here, and the callback is what re-enables the follow image
                // in FollowActivity.
                mView.onSetFollowFailed();
            }

            @Override
            public void onNext(FollowResponse response) {
                // The activity reads message and follow_state from this data to update the tapped
                // row.
                mView.onSetFollowSuccess(response.data);
            }
        });
    }
}
