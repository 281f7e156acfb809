/*
 * Stacks the refresh header above the content in a vertical LinearLayout and moves it through its
 * top margin: minus its height hides it, zero shows it fully. onInterceptTouchEvent takes over a
 * downward drag once the content is at its top, onTouchEvent maps the drag to a margin and a
 * status, and lifting the finger either starts a refresh or hides the header again. Nothing
 * happens until setRefreshViewHolder is called; a separate scroll listener on a RecyclerView asks
 * the delegate to load more.
 */
package cn.evlarel.changzhouhao.common.widgets.refreshlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container. Dragging the content down from its top shows the header; letting go
 * past the header's height starts refreshing and tells the delegate, and endRefreshing hides the
 * header again. Its content is its one child.
 */
public class BGARefreshLayout extends LinearLayout {

    public enum RefreshStatus {
        IDLE, PULL_DOWN, RELEASE_REFRESH, REFRESHING
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }

    private BGARefreshLayoutDelegate mDelegate;
    private BGANormalRefreshViewHolder mRefreshViewHolder;
    private View mHeaderView;
    private int mHeaderHeight;
    private RefreshStatus mCurrentRefreshStatus = RefreshStatus.IDLE;
    private boolean mPullDownRefreshEnable = true;
    private float mDownY;
    /**
     * Distance the finger must travel before a move counts as a drag, scaled for the screen.
     */
    private final int mTouchSlop;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setRefreshViewHolder(BGANormalRefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        refreshViewHolder.changeToStatus(RefreshStatus.IDLE);
        // measure(0, 0) passes UNSPECIFIED for both sides, so the height is the header's natural
        // one, its text plus padding.
        mHeaderView.measure(0, 0);
        mHeaderHeight = mHeaderView.getMeasuredHeight();
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        // A top margin of minus its height places the header just above the visible area.
        setHeaderOffset(-mHeaderHeight);
    }

    /**
     * When the list reaches its end, the delegate is asked whether it loads more itself.
     */
    public void shouldHandleRecyclerViewLoadingMore(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Fires each time scrolling stops with the list unable to scroll further down, so
                // it fires again at every stop at the end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1) && mDelegate != null) {
                    mDelegate.onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout.this);
                }
            }
        });
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        mPullDownRefreshEnable = pullDownRefreshEnable;
    }

    public RefreshStatus getCurrentRefreshStatus() {
        return mCurrentRefreshStatus;
    }

    public void beginRefreshing() {
        // A call while already refreshing does nothing, so the delegate hears of each refresh
        // once.
        if (mCurrentRefreshStatus == RefreshStatus.REFRESHING || mRefreshViewHolder == null) {
            return;
        }
        changeStatus(RefreshStatus.REFRESHING);
        setHeaderOffset(0);
        if (mDelegate != null) {
            mDelegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    public void endRefreshing() {
        if (mRefreshViewHolder == null) {
            return;
        }
        changeStatus(RefreshStatus.IDLE);
        setHeaderOffset(-mHeaderHeight);
    }

    private void changeStatus(RefreshStatus status) {
        mCurrentRefreshStatus = status;
        mRefreshViewHolder.changeToStatus(status);
    }

    private void setHeaderOffset(int offset) {
        LayoutParams lp = (LayoutParams) mHeaderView.getLayoutParams();
        lp.topMargin = offset;
        mHeaderView.setLayoutParams(lp);
    }

    private boolean canPullDown() {
        if (!mPullDownRefreshEnable || mRefreshViewHolder == null || mCurrentRefreshStatus == RefreshStatus.REFRESHING) {
            return false;
        }
        // The content is taken to be the last child; when the header is the only child there is
        // nothing to pull.
        View content = getChildAt(getChildCount() - 1);
        return content != mHeaderView && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // mDownY from the down event is the origin; returning true here sends the rest of the
            // gesture to onTouchEvent. Upward moves and moves within the slop never intercept.
            return ev.getY() - mDownY > mTouchSlop && canPullDown();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A drag already under way keeps being followed to its end even if canPullDown has turned
        // false.
        if (!canPullDown() && mCurrentRefreshStatus != RefreshStatus.PULL_DOWN && mCurrentRefreshStatus != RefreshStatus.RELEASE_REFRESH) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // The header moves half as far as the finger, capped at twice its height. With a
                // 100 px header: a 120 px drag gives 60 - 100 = -40, partly shown, PULL_DOWN; 260
                // px gives 30, RELEASE_REFRESH; 500 px caps at 200 - 100 = 100. An upward drag
                // gives less than -100 and is clamped to -100 on the next line.
                int offset = (int) Math.min((event.getY() - mDownY) / 2, mHeaderHeight * 2) - mHeaderHeight;
                setHeaderOffset(Math.max(-mHeaderHeight, offset));
                changeStatus(offset >= 0 ? RefreshStatus.RELEASE_REFRESH : RefreshStatus.PULL_DOWN);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Past the threshold, beginRefreshing sets REFRESHING, shows the whole header at
                // margin 0 and calls the delegate; otherwise endRefreshing hides the header and
                // returns to IDLE.
                if (mCurrentRefreshStatus == RefreshStatus.RELEASE_REFRESH) {
                    mCurrentRefreshStatus = RefreshStatus.IDLE;
                    beginRefreshing();
                } else {
                    endRefreshing();
                }
                return true;
        }
        return false;
    }
}
