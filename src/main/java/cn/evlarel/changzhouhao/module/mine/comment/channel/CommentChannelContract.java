/*
 * Pairs the presenter and view for one comment list: the presenter fetches sent or received
 * comments for a page, and the view gets that page through the matching success callback, or
 * onError when the request fails.
 */
package cn.evlarel.changzhouhao.module.mine.comment.channel;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.MineCommentResponse;

import java.util.List;

public interface CommentChannelContract {
    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getSentCommentsData(int page);
        public abstract void getReceivedCommentsData(int page);

    }

    interface View extends BaseView {

        void onGetSentCommentsDataSuccess(List<MineCommentResponse.MineCommentDataBean> mineCommentData);
        void onGetReceivedCommentsDataSuccess(List<MineCommentResponse.MineCommentDataBean> mineCommentData);

        void onError();
    }
}
