/*
 * Sends comment, collection and like requests for a post through mApiService and passes each
 * result to the View's matching success or failure callback. Every request is registered through
 * addSubscription. Posting a comment is a two-step chain: it fetches comment options to obtain a
 * nonce, and only then posts the comment with that nonce.
 */
package cn.evlarel.changzhouhao.module.home.image;

import cn.evlarel.changzhouhao.network.model.CommentOptionsResponse;
import cn.evlarel.changzhouhao.network.model.LikeResponse;
import cn.evlarel.changzhouhao.network.model.PostCollectionResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentResponse;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

@SuppressWarnings("unchecked")
public class ImageViewPagerPresenter extends ImageViewPagerContract.Presenter {

    public ImageViewPagerPresenter(ImageViewPagerContract.View view) {
        super(view);
    }

    @Override
    public void postNewsComment(String hashId, String content) {
        // The comment options are fetched first because the comment request below needs the
        // ca_nonce they carry.
        addSubscription(mApiService.getCommentOptions(), new Subscriber<CommentOptionsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e(e.getLocalizedMessage());

                // A failure here also reports a comment failure, so the View gets the same
                // callback whichever step fails.
                mView.onPostNewsCommentFailed();
            }

            @Override
            public void onNext(CommentOptionsResponse response) {
                String nonce = response.data.ca_nonce;
                // Nested inside onNext, so the comment is sent only after the nonce arrives; it is
                // added as a separate subscription.
                addSubscription(mApiService.postNewsComment(hashId, content, nonce), new Subscriber<PostCommentResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e(e.getLocalizedMessage());

                        mView.onPostNewsCommentFailed();
                    }

                    @Override
                    public void onNext(PostCommentResponse response) {
                        // Only response.data is handed on, not the whole response.
                        mView.onPostNewsCommentSuccess(response.data);
                    }
                });
            }
        });
    }

    @Override
    public void postNewsCollection(String hashId) {
        // Collecting is a single request, with no nonce step before it.
        addSubscription(mApiService.postNewsCollection(hashId), new Subscriber<PostCollectionResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e(e.getLocalizedMessage());

                mView.onPostNewsCollectionFailed();
            }

            @Override
            public void onNext(PostCollectionResponse response) {
                mView.onPostNewsCollectionSuccess(response.data);
            }
        });
    }

    @Override
    public void postNewsLike(String hashId) {
        // A like goes through mApiService.postLike, and its result arrives in the View's like
        // callbacks.
        addSubscription(mApiService.postLike(hashId), new Subscriber<LikeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());

                mView.onPostNewsLikeFailed();
            }

            @Override
            public void onNext(LikeResponse response) {
                mView.onPostNewsLikeSuccess(response.data);
            }
        });
    }
}
