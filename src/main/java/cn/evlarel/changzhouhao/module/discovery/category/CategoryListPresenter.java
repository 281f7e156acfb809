/*
 * Fetches one page of a category's timeline and forwards the response's data and meta to the view;
 * on failure it logs the message and calls the view's onError.
 */
package cn.evlarel.changzhouhao.module.discovery.category;

import cn.evlarel.changzhouhao.network.model.TimeLineResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class CategoryListPresenter extends CategoryListContract.Presenter {

	public CategoryListPresenter(CategoryListContract.View view) {
		super(view);
	}

	@Override
	public void getCategoryList(String hashId, int page, String categoryId) {
		addSubscription(mApiService.getCategoryList(hashId, "", page, categoryId), new Subscriber<TimeLineResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Logger.e(e.getLocalizedMessage());
				mView.onError();
			}

			@Override
			public void onNext(TimeLineResponse timeLineResponse) {
				// Both fields are passed on as they arrive; the view reads the page count from
				// meta only on page 1.
				mView.onGetCategoryListDataSuccess(timeLineResponse.data, timeLineResponse.meta);
			}
		});
	}
}
