/*
 * Defines how the image pager screen and its presenter talk about a post identified by a hash id.
 * The presenter offers three actions on it: comment, collect and like. The View gets a success
 * callback carrying the response's data bean, or a failure callback with no arguments, for each
 * action.
 */
package cn.evlarel.changzhouhao.module.home.image;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.LikeResponse;
import cn.evlarel.changzhouhao.network.model.PostCollectionResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentResponse;

public interface ImageViewPagerContract {
    interface View extends BaseView {
        void onPostNewsCollectionSuccess(PostCollectionResponse.PostCollectionDataBean data);

        void onPostNewsCollectionFailed();

        void onPostNewsLikeSuccess(LikeResponse.LikeDataBean data);

        void onPostNewsLikeFailed();

        void onPostNewsCommentSuccess(PostCommentResponse.PostCommentDataBean data);

        void onPostNewsCommentFailed();
    }

    /**
     * Abstract so the screen depends only on these three actions; ImageViewPagerPresenter supplies
     * the network calls behind them.
     */
    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void postNewsComment(String hashId, String content);

        public abstract void postNewsCollection(String hashId);

        public abstract void postNewsLike(String hashId);
    }
}
