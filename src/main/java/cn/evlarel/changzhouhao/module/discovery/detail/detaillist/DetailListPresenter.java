/*
 * Implements the contract by passing each API observable to addSubscription, with a Subscriber
 * that forwards its result to the view. For the list, onNext hands response.data to
 * onGetDetailListSuccess and onError calls onError. For a follow, onNext hands response.data to
 * onSetFollowSuccess and onError calls onSetFollowFailed. onCompleted does nothing in either case.
 */
package cn.evlarel.changzhouhao.module.discovery.detail.detaillist;

import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.MediaAccountSectionResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class DetailListPresenter extends DetailListContract.Presenter {

    public DetailListPresenter(DetailListContract.View view) {
        super(view);
    }

    @Override
    public void getDetailList(String id) {
        addSubscription(mApiService.getDiscoverySection(id), new Subscriber<MediaAccountSectionResponse>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The failure is logged by its localized message before the view shows its retry
                // state.
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(MediaAccountSectionResponse response) {
                // response.data is passed on unchecked. The fragment handles null or empty lists
                // by showing the empty state.
                mView.onGetDetailListSuccess(response.data);
            }
        });
    }

    @Override
    public void setFollow(String hashId) {
        addSubscription(mApiService.patchSubscription(hashId), new Subscriber<FollowResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                // The view is only told that the request failed. It restores the icon itself.
                mView.onSetFollowFailed();
            }

            @Override
            public void onNext(FollowResponse response) {
                // The follow data carries the message and the new follow_state, which the fragment
                // writes back into the tapped row.
                mView.onSetFollowSuccess(response.data);
            }
        });
    }
}
