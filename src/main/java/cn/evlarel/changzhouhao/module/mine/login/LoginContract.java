/*
 * Pairs the login screen with its presenter. The presenter gets the view at construction and
 * answers a login call through one of the two view callbacks.
 */
package cn.evlarel.changzhouhao.module.mine.login;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.LoginResponse;

/**
 * Contract for the login screen: login reports back through onLoginSuccess or onError.
 */
public interface LoginContract {
    interface View extends BaseView {
        void onLoginSuccess(LoginResponse response);

        void onError(String message);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void login(String username, String password);
    }
}
