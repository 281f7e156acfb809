package cn.evlarel.changzhouhao.module.mine;

import cn.evlarel.changzhouhao.network.model.UserResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class MinePresenter extends MineContract.Presenter {
    public MinePresenter(MineContract.View view) {
        super(view);
    }

    /**
     * Requests the current user. A response's data, possibly null, goes to the view. Any error is
     * logged and then reported through onError.
     */
    @Override
    public void getUserData() {
        addSubscription(mApiService.getUser(), new Subscriber<UserResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(UserResponse response) {
                mView.onGetUserSuccess(response.data);
            }
        });
    }
}
