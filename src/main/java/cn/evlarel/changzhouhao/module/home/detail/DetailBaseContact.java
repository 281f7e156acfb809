/*
 * Defines the contract between detail screens and their presenter. The presenter has one request
 * method per action: loading news or timeline details, related items and comments, and posting
 * comments, comment likes, collections, likes and follows. The view gets one success callback per
 * result. The four post actions each have a failure callback with no arguments. setFollow's
 * failure carries a message, and onError and onGetRelatedFailed carry no details.
 */
package cn.evlarel.changzhouhao.module.home.detail;

import cn.evlarel.changzhouhao.base.BasePresenter;
import cn.evlarel.changzhouhao.base.BaseView;
import cn.evlarel.changzhouhao.network.model.CommentResponse;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.LikeResponse;
import cn.evlarel.changzhouhao.network.model.PostCollectionResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentLikeResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentResponse;
import cn.evlarel.changzhouhao.network.model.entity.NewsDetail;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail;

import java.util.List;

public interface DetailBaseContact {
  interface View extends BaseView {
    void onGetNewsDetailSuccess( NewsDetail detail);

    void onGetRelatedSuccess(List<TimeLineData> timeLineDataList);

    /**
     * This callback receives comments already unwrapped into their list of entries.
     * onGetCommentSuccess, by contrast, receives the whole CommentResponse.
     */
    void onGetTimeLineCommentSuccess(List<TimeLineDetail.TimeLineDetailBean.CommentsBean.CommentsDataBean> commentsBeanList);

    void onGetTimeLineDetailSuccess(TimeLineDetail detail);

    void onGetCommentSuccess(CommentResponse commentResponse);

    void onError();

    /**
     * Success callbacks for posts get only the data part of each response type, not its wrapper.
     */
    void onPostNewsCommentSuccess(PostCommentResponse.PostCommentDataBean data);

    void onPostNewsCommentFailed();

    void onPostCommentLikeSuccess(PostCommentLikeResponse.PostCommentLikeDataBean data);

    void onPostCommentLikeFailed();

    void onPostNewsCollectionSuccess(PostCollectionResponse.PostCollectionDataBean data);

    void onPostNewsCollectionFailed();

    void onPostNewsLikeSuccess(LikeResponse.LikeDataBean data);

    void onPostNewsLikeFailed();

    void onSetFollowSuccess(FollowResponse.FollowDataBean data);

    void onSetFollowFailed(String msg);

    void onGetRelatedFailed();
  }

  abstract class Presenter extends BasePresenter<View> {

    public Presenter(View view) {
      super(view);
    }

    public abstract void getNewsDetail(String newsId);

    public abstract void getRelated(String newsId);

    /**
     * groupId and itemId go with the request as group_id and item_id; currentPage starts at 1.
     */
    public abstract void getComment(String groupId, String itemId, int currentPage);

    public abstract  void getTimeLineDetail(String newsId);

    public abstract void postNewsComment(String id, String content);

    public abstract void postCommentLike(String id);

    public abstract void postNewsCollection(String id);

    public abstract void postNewsLike(String id);

    /**
     * setFollow takes a media id, while the other post methods take a plain id.
     */
    public abstract void setFollow(String mediaId);
  }
}
