/*
 * Sends the login request through the API service and forwards the reply. Each LoginResponse goes
 * to the view's onLoginSuccess, and a failure is logged and passed on to onError as its message.
 */
package cn.evlarel.changzhouhao.module.mine.login;

import cn.evlarel.changzhouhao.network.model.LoginResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class LoginPresenter extends LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void login(String username, String password) {
        addSubscription(mApiService.login(username, password), new Subscriber<LoginResponse>() {
            // Left empty because onNext has already reported the result.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError(e.getMessage());
            }

            @Override
            public void onNext(LoginResponse response) {
                mView.onLoginSuccess(response);
            }
        });
    }
}
