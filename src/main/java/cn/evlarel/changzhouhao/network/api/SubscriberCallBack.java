package cn.evlarel.changzhouhao.network.api;

import cn.evlarel.changzhouhao.network.model.ResultResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * Unwraps a ResultResponse: its data goes to onSuccess; a failure, or a reply without data, to
 * onError.
 */
public abstract class SubscriberCallBack<T> extends Subscriber<ResultResponse<T>> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e.getLocalizedMessage());
        onError();
    }

    @Override
    public void onNext(ResultResponse<T> response) {
        if (response.data != null) {
            onSuccess(response.data);
        } else {
            onError();
        }
    }

    protected abstract void onSuccess(T response);

    protected abstract void onError();
}
