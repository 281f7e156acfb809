/*
 * Requests a token for a user and forwards the outcome to the view. getToken hands the API call
 * and a subscriber to the base-class addSubscription, and the subscriber routes a token to
 * onGetTokenSuccess and a failure to onError.
 */
package cn.evlarel.changzhouhao.module;

import cn.evlarel.changzhouhao.network.model.TokenResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class MainPresenter extends MainContract.Presenter {

    public MainPresenter(MainContract.View view) {
        super(view);
    }

    @Override
    public void getToken(String user) {
        addSubscription(mApiService.getToken(user), new Subscriber<TokenResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is logged here because the view's onError callback takes no details.
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TokenResponse token) {
                mView.onGetTokenSuccess(token);

            }
        });
    }
}
