/*
 * Carries out logout for the settings screen. The request is subscribed through addSubscription.
 * The server's message on success, or the error's message on failure, is passed to the view.
 */
package cn.evlarel.changzhouhao.module.mine.settings;

import cn.evlarel.changzhouhao.network.model.ResultResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class SettingsPresenter extends SettingsContract.Presenter {

    public SettingsPresenter(SettingsContract.View view) {
        super(view);
    }

    @Override
    public void logout() {
        addSubscription(mApiService.logout(), new Subscriber<ResultResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError(e.getMessage());
            }

            @Override
            public void onNext(ResultResponse response) {
                // The server's message is passed on unchanged and becomes the success toast text.
                mView.onLogoutSuccess(response.message);

            }
        });

    }
}
