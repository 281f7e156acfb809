/*
 * Runs the network calls behind a detail screen. Each public method starts a request on
 * mApiService, registers it through addSubscription, and passes the result or the failure to a
 * matching callback on mView. Most requests use a plain RxJava Subscriber whose onCompleted does
 * nothing. getNewsDetail instead uses SubscriberCallBack, which offers only onSuccess and onError.
 * postNewsComment chains two requests: it first fetches comment options to get a ca_nonce, then
 * posts the comment with that value, so a failure in either step ends in onPostNewsCommentFailed.
 */
package cn.evlarel.changzhouhao.module.home.detail;

import cn.evlarel.changzhouhao.common.constants.ConstantValues;
import cn.evlarel.changzhouhao.network.api.SubscriberCallBack;
import cn.evlarel.changzhouhao.network.model.CommentOptionsResponse;
import cn.evlarel.changzhouhao.network.model.CommentResponse;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.LikeResponse;
import cn.evlarel.changzhouhao.network.model.PostCollectionResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentLikeResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentResponse;
import cn.evlarel.changzhouhao.network.model.TimeLineResponse;
import cn.evlarel.changzhouhao.network.model.entity.NewsDetail;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail;

import com.orhanobut.logger.Logger;

import rx.Subscriber;

/**
 * mApiService, mView and addSubscription are not declared here, so they come from
 * DetailBaseContact.Presenter, which receives the view through the constructor.
 */
public class DetailBasePresenter extends DetailBaseContact.Presenter {

    public DetailBasePresenter(DetailBaseContact.View view) {
        super(view);
    }

    @Override
    public void getComment(String groupId, String itemId, int currentPage) {
        // currentPage counts from 1. Page 1 gives offset 0, and page 3 gives twice
        // COMMENT_PAGE_SIZE. A page of 0 or less gives a negative offset.
        int offset = (currentPage - 1) * ConstantValues.COMMENT_PAGE_SIZE;
        // The offset and the page size are both sent as strings.
        addSubscription(mApiService.getComment(groupId, itemId, offset + "", String.valueOf(ConstantValues.COMMENT_PAGE_SIZE)), new Subscriber<CommentResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e(e.getLocalizedMessage());
                // The view gets only a generic error signal; the exception text goes to the log
                // and nowhere else.
                mView.onError();
            }

            @Override
            public void onNext(CommentResponse response) {
                mView.onGetCommentSuccess(response);
            }
        });
    }

    @Override
    public void getNewsDetail(String hashId) {
        // The hash id is logged at error level before the request starts.
        Logger.e(hashId);
        addSubscription(mApiService.getNewsDetail(hashId), new SubscriberCallBack<NewsDetail>() {
            @Override
            protected void onSuccess(NewsDetail response) {
                // The article content is logged before the view receives the whole NewsDetail.
                Logger.e(response.content);
                mView.onGetNewsDetailSuccess(response);
            }

            @Override
            protected void onError() {
                mView.onError();
            }
        });
    }

    @Override
    public void getTimeLineDetail(String hashId) {
        addSubscription(mApiService.getTimelineDetail(hashId), new Subscriber<TimeLineDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.e(e.getLocalizedMessage());
                mView.onError();
            }

            @Override
            public void onNext(TimeLineDetail timeLineDetail) {
                // One response feeds two view callbacks in this order: the detail first, then the
                // comment list taken from its nested data.comments.data.
                mView.onGetTimeLineDetailSuccess(timeLineDetail);
                mView.onGetTimeLineCommentSuccess(timeLineDetail.data.comments.data);
            }
        });
    }

    @Override
    public void postNewsComment(String hashId, String content) {
        addSubscription(mApiService.getCommentOptions(), new Subscriber<CommentOptionsResponse>() {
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
            public void onNext(CommentOptionsResponse optionsResponse) {
                // The nonce from the options response is the third argument of the comment post.
                String ca_nonce = optionsResponse.data.ca_nonce;
                // The post starts only after the options arrive. It is registered through
                // addSubscription like the outer request.
                addSubscription(mApiService.postNewsComment(hashId, content, ca_nonce), new Subscriber<PostCommentResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.e(e.getLocalizedMessage());
                        // This is the same failure callback as the outer options request, so the
                        // view cannot tell which step failed.
                        mView.onPostNewsCommentFailed();
                    }

                    @Override
                    public void onNext(PostCommentResponse response) {
                        mView.onPostNewsCommentSuccess(response.data);
                    }
                });
            }
        });
    }

    @Override
    public void postNewsCollection(String hashId) {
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
                // The view receives only the data field of the collection response.
                mView.onPostNewsCollectionSuccess(response.data);
            }
        });
    }

    @Override
    public void postCommentLike(String commentId) {
        addSubscription(mApiService.postCommentLike(commentId), new Subscriber<PostCommentLikeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the handlers above, this one logs the message without printing the stack
                // trace.
                Logger.e(e.getLocalizedMessage());
                mView.onPostCommentLikeFailed();
            }

            @Override
            public void onNext(PostCommentLikeResponse response) {
                mView.onPostCommentLikeSuccess(response.data);
            }
        });
    }

    @Override
    public void setFollow(String sourceId) {
        // Following a source is done through the patchSubscription endpoint.
        addSubscription(mApiService.patchSubscription(sourceId), new Subscriber<FollowResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                // This is the only failure callback that carries text. getMessage() can be null
                // when the exception has no message.
                mView.onSetFollowFailed(e.getMessage());
            }

            @Override
            public void onNext(FollowResponse response) {
                mView.onSetFollowSuccess(response.data);
            }
        });
    }

    @Override
    public void getRelated(String hashId) {
        addSubscription(mApiService.getRelated(hashId), new Subscriber<TimeLineResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.onGetRelatedFailed();
            }

            @Override
            public void onNext(TimeLineResponse response) {
                // The related items arrive as a TimeLineResponse, and only its data field is
                // passed on.
                mView.onGetRelatedSuccess(response.data);
            }
        });
    }

    @Override
    public void postNewsLike(String hashId) {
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
            public void onNext(LikeResponse like) {
                // The view receives the data field of the like response.
                mView.onPostNewsLikeSuccess(like.data);
            }
        });
    }

}
