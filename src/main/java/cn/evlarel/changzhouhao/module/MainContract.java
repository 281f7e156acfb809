/*
 * Pairs the main screen's view callbacks with an abstract presenter: getToken(user) starts a token
 * request, whose result reaches the view through onGetTokenSuccess or onError.
 */
package cn.evlarel.changzhouhao.module;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.TokenResponse;

public interface MainContract {
    interface View extends BaseView {
        void onGetTokenSuccess(TokenResponse token);

        void onError();
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void getToken(String user);
    }

}
