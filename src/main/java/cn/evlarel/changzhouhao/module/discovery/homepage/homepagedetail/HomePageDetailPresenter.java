/*
 * Fetches one page of a category's timeline through the API service and passes the result or the
 * failure to the view.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.homepagedetail;

import cn.evlarel.changzhouhao.network.model.TimeLineResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class HomePageDetailPresenter extends HomePageDetailContract.Presenter {

    public HomePageDetailPresenter(HomePageDetailContract.View view) {
        super(view);
    }

    @Override
    public void getCategoryList(String hashId, String type, int page, String categoryId) {
        // The request is registered through addSubscription. Its subscriber forwards onNext and
        // onError to the view and does nothing on completion.
        addSubscription(mApiService.getCategoryList(hashId, type, page, categoryId), new Subscriber<TimeLineResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Logs the error's message, then tells the view, which decides between retry state
                // and load-more failure.
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineResponse response) {
                // Only the response's data list is handed on. The fragment then checks it for
                // emptiness.
                mView.onGetCategoryListSuccess(response.data);
            }
        });
    }
}
