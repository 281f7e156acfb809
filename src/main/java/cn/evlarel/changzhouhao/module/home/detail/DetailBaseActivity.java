/*
 * Subclasses give the layout through getViewContentViewId and must have mFlContent and mRvComment
 * pointing at views before initView runs. initView wraps the content in a StateView and builds the
 * comment adapter over mCommentList. initData shows loading and fires two presenter requests. The
 * results come back through the View callbacks, which fill the list, show retry on error, or
 * update one comment's like count. The same mCommentList object is shared with the adapter for the
 * activity's life.
 */
package cn.evlarel.changzhouhao.module.home.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.event.DetailCloseEvent;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.widgets.NewsDetailHeaderView;
import cn.evlarel.changzhouhao.common.widgets.NewsDetailRelatedView;
import cn.evlarel.changzhouhao.common.widgets.NewsDetailTagView;
import cn.evlarel.changzhouhao.common.widgets.StateView;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.module.home.comment.TimeLineCommentAdapter;
import cn.evlarel.changzhouhao.network.model.CommentResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentLikeResponse;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail.TimeLineDetailBean.CommentsBean.CommentsDataBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the post detail screens. It reads the "hashId", "channelCode" and "position" extras,
 * loads the post and its related posts, and shows the header, tag bar and related rows above the
 * post's comments in one list.
 */
public abstract class DetailBaseActivity extends BaseActivity<DetailBaseContact.Presenter> implements DetailBaseContact.View {

    protected FrameLayout mFlContent;
    protected PowerfulRecyclerView mRvComment;
    protected TextView mTvCommentCount;

    protected NewsDetailHeaderView mHeaderView;
    protected NewsDetailTagView mTagView;
    protected NewsDetailRelatedView mRelatedView;
    protected String mHashId;
    protected String mChannelCode;
    protected int mPosition;

    /**
     * The adapter holds this list, so it is updated in place and never reassigned.
     */
    private List<CommentsDataBean> mCommentList = new ArrayList<>();
    private TimeLineCommentAdapter mCommentAdapter;

    @Override
    protected DetailBaseContact.Presenter createPresenter() {
        return new DetailBasePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // The layout comes from the subclass, so each detail screen supplies its own.
        return getViewContentViewId();
    }

    protected abstract int getViewContentViewId();

    @Override
    public void initView() {
        mHashId = getIntent().getStringExtra("hashId");
        mChannelCode = getIntent().getStringExtra("channelCode");
        mPosition = getIntent().getIntExtra("position", 0);
        mStateView = StateView.inject(mFlContent);

        mHeaderView = new NewsDetailHeaderView(this);
        mTagView = new NewsDetailTagView(this);
        mRelatedView = new NewsDetailRelatedView(this);
        mCommentAdapter = new TimeLineCommentAdapter(this, R.layout.item_comment, mCommentList);
        // Header order is fixed: post header, tag bar, related posts, with the comments following
        // after them.
        mCommentAdapter.addHeaderView(mHeaderView);
        mCommentAdapter.addHeaderView(mTagView);
        mCommentAdapter.addHeaderView(mRelatedView);
        mRvComment.setLayoutManager(new LinearLayoutManager(this));
        mRvComment.setAdapter(mCommentAdapter);
    }

    @Override
    public void initData() {
        // Called again by the retry listener, so it reloads both the detail and the related posts.
        mStateView.showLoading();
        mPresenter.getTimeLineDetail(mHashId);
        mPresenter.getRelated(mHashId);
    }

    @Override
    public void initListener() {
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        mRvComment.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_like_count) {
                    // Only taps on the like count view are handled. The comment id is sent to the
                    // presenter, and the answer arrives in onPostCommentLikeSuccess.
                    mPresenter.postCommentLike(mCommentList.get(position).id);
                }
            }
        });
    }

    /**
     * The comment icon: scrolls the list to the first comment.
     */
    void onViewClicked(View view) {
        ((LinearLayoutManager) mRvComment.getLayoutManager()).scrollToPositionWithOffset(mCommentAdapter.getHeaderLayoutCount(), 0);
    }

    /**
     * Closes the screen and tells the list it was opened from.
     */
    protected void postVideoEvent(boolean isVideoDetail) {
        // Posted sticky, so a subscriber that registers after this screen finishes still receives
        // the channel code.
        EventBus.getDefault().postSticky(new DetailCloseEvent(mChannelCode));
        finish();
    }

    @Override
    public void onGetTimeLineCommentSuccess(List<CommentsDataBean> commentsBeanList) {
        // Replaces the list contents rather than the list, keeping the adapter's reference valid.
        mCommentList.clear();
        mCommentList.addAll(commentsBeanList);
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCommentSuccess(CommentResponse commentResponse) {
        // The post detail carries its comments; this older comment list is not shown.
    }

    @Override
    public void onError() {
        mStateView.showRetry();
    }

    @Override
    public void onPostCommentLikeSuccess(PostCommentLikeResponse.PostCommentLikeDataBean data) {
        // Every comment with a matching id is updated, and the server's status decides the
        // direction. For example, like_count 5 becomes 6 when status_code is "comment_liked" and 4
        // for any other status.
        for (int i = 0; i < mCommentList.size(); i++) {
            CommentsDataBean comment = mCommentList.get(i);
            if (comment.id.equals(data.comment_id)) {
                comment.like_count += "comment_liked".equals(data.status_code) ? 1 : -1;
                // Adapter positions count the header rows before the data, so the header count is
                // added to the list index.
                mCommentAdapter.notifyItemChanged(i + mCommentAdapter.getHeaderLayoutCount());
            }
        }
        ToastUtils.showSuccess(data.message);
    }

    @Override
    public void onPostCommentLikeFailed() {
        ToastUtils.showError("点赞失败。");
    }
}
