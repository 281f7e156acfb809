/*
 * Pairs the settings screen's view callbacks with its presenter. The presenter exposes logout and
 * reports the outcome back through onLogoutSuccess or onError.
 */
package cn.evlarel.changzhouhao.module.mine.settings;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;

public interface SettingsContract {
    interface View extends BaseView {
        void onLogoutSuccess(String msg);

        void onError(String msg);
    }

    abstract static class Presenter extends BasePresenter <View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void logout();

    }
}
