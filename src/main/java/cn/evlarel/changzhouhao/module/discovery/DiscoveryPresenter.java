/*
 * Sends the discovery requests through mApiService and hands each result to the view.
 * getDiscoveryList loads the list, and setFollow sends a follow request for one hashId. Each call
 * is registered with addSubscription from the base presenter. A failure is logged and reported
 * through its own view callback, and onCompleted does nothing.
 */
package cn.evlarel.changzhouhao.module.discovery;

import cn.evlarel.changzhouhao.network.model.DiscoveryResponse;
import cn.evlarel.changzhouhao.network.model.FollowResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class DiscoveryPresenter extends DiscoveryContract.Presenter {

	public DiscoveryPresenter(DiscoveryContract.View view) {
		super(view);
	}

	@Override
	public void getDiscoveryList() {
		addSubscription(mApiService.getDiscovery(), new Subscriber<DiscoveryResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Logger.e(e.getLocalizedMessage());
				mView.onError();
			}

			@Override
			public void onNext(DiscoveryResponse discoveryResponse) {
				// Only the response's data field reaches the view.
				mView.onGetDiscoveryListSuccess(discoveryResponse.data);
			}
		});

	}

	@Override
	public void setFollow(String hashId) {
		// The view gets the response's data on success, or onSetFollowFailed on error.
		addSubscription(mApiService.patchSubscription(hashId), new Subscriber<FollowResponse>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				Logger.e(e.getLocalizedMessage());
				mView.onSetFollowFailed();
			}

			@Override
			public void onNext(FollowResponse followResponse) {
				mView.onSetFollowSuccess(followResponse.data);
			}
		});
	}
}
