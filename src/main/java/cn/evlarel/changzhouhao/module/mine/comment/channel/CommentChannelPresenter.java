/*
 * Fetches one page of sent or received comments from mApiService and passes the result to the
 * view. Each request is registered with addSubscription. onNext hands response.data to the
 * matching success callback, and onError logs the message and calls the view's single onError, so
 * the view cannot tell which list failed.
 */
package cn.evlarel.changzhouhao.module.mine.comment.channel;

import cn.evlarel.changzhouhao.network.model.MineCommentResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

public class CommentChannelPresenter extends CommentChannelContract.Presenter {

    public CommentChannelPresenter(CommentChannelContract.View view) {
        super(view);
    }

    @Override
    public void getSentCommentsData(int page) {
        // The page number goes to the service unchanged; the fragment counts it from 1.
        addSubscription(mApiService.getSentCommentsData(page), new Subscriber<MineCommentResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(MineCommentResponse response) {
                mView.onGetSentCommentsDataSuccess(response.data);
            }
        });

    }

    @Override
    public void getReceivedCommentsData(int page) {
        addSubscription(mApiService.getReceivedCommentsData(page), new Subscriber<MineCommentResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(MineCommentResponse response) {
                mView.onGetReceivedCommentsDataSuccess(response.data);
            }
        });
    }
}
