package cn.evlarel.changzhouhao.base;

import cn.evlarel.changzhouhao.network.NetworkManager;
import cn.evlarel.changzhouhao.network.api.ApiService;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类: requests run on an IO thread and report back on the main thread.
 */
public abstract class BasePresenter<V> {

    protected V mView;
    protected ApiService mApiService;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public BasePresenter(V view) {
        mView = view;
        mApiService = NetworkManager.getInstance().getApiService();
    }

    protected <T> void addSubscription(Observable<T> observable, Subscriber<? super T> subscriber) {
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Drops the requests still running, so no reply reaches a destroyed view.
     */
    public void detachView() {
        mCompositeSubscription.unsubscribe();
    }
}
