/*
 * Fetches collections or browsing history through the API service. It forwards each response's
 * data and meta to the view, or logs the error and calls the view's onError. The two methods
 * differ only in endpoint, so a view cannot tell from a callback which request it answers.
 */
package cn.evlarel.changzhouhao.module.mine.Base;

import cn.evlarel.changzhouhao.network.model.TimeLineResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class ListBasePresenter extends ListBaseContract.Presenter {

    public ListBasePresenter(ListBaseContract.View view) {
        super(view);
    }

    @Override
    public void getCollections(int currentPage) {
        // The observable and this subscriber go to addSubscription from BasePresenter, and each
        // emitted response is passed straight through to the view without filtering or null
        // checks.
        addSubscription(mApiService.getCollections(currentPage), new Subscriber<TimeLineResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the message is logged; the view gets no detail, just the onError signal.
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineResponse response) {
                mView.onGetDataSuccess(response.data, response.meta);
            }
        });
    }

    @Override
    public void getHistories(int currentPage) {
        addSubscription(mApiService.getBrowsingHistoryData(currentPage), new Subscriber<TimeLineResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineResponse response) {
                mView.onGetDataSuccess(response.data, response.meta);
            }
        });


    }
}
