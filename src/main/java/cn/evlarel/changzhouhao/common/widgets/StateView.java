/*
 * Swaps a container between its own content and one full-size state page (loading, retry or
 * empty). Showing any state records each sibling's visibility in mHiddenViews and hides it, then
 * replaces this view's single child; showContent removes the page, hides this view and restores
 * each recorded visibility, so a state must be followed by showContent for the content to return.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.evlarel.changzhouhao.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Loading, retry and empty views over a container. It is added to the container; while it shows
 * a state, the container's other children are hidden, and showContent brings them back.
 */
public class StateView extends FrameLayout {

    private int mLoadingResource = R.layout.page_loading;
    private int mRetryResource = R.layout.page_net_error;
    private OnRetryClickListener mRetryClickListener;
    /**
     * Sibling view mapped to its visibility before the first state was shown; a sibling is
     * recorded only once, so going from loading to retry keeps its original value instead of the
     * hidden one.
     */
    private final Map<View, Integer> mHiddenViews = new HashMap<>();

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public StateView(Context context) {
        super(context);
        // Starts hidden, so injecting it changes nothing on screen until a state is shown.
        setVisibility(GONE);
    }

    public static StateView inject(ViewGroup parent) {
        StateView stateView = new StateView(parent.getContext());
        // Appended as the parent's last child at full size, so in a FrameLayout it is drawn above
        // the content.
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public void setLoadingResource(int loadingResource) {
        mLoadingResource = loadingResource;
    }

    public void setRetryResource(int retryResource) {
        mRetryResource = retryResource;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void showLoading() {
        show(LayoutInflater.from(getContext()).inflate(mLoadingResource, this, false));
    }

    public void showRetry() {
        View retryView = LayoutInflater.from(getContext()).inflate(mRetryResource, this, false);
        // The whole retry page is the tap target.
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRetryClickListener != null) {
                    mRetryClickListener.onRetryClick();
                }
            }
        });
        show(retryView);
    }

    public void showEmpty() {
        TextView emptyView = new TextView(getContext());
        emptyView.setText("暂无内容");
        emptyView.setGravity(Gravity.CENTER);
        show(emptyView);
    }

    public void showContent() {
        removeAllViews();
        setVisibility(GONE);
        for (Map.Entry<View, Integer> entry : mHiddenViews.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        mHiddenViews.clear();
    }

    /**
     * The view must be attached, since the parent is read on every call; a child added to the
     * parent after the first state is recorded at the next show.
     */
    private void show(View view) {
        ViewGroup parent = (ViewGroup) getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != this && !mHiddenViews.containsKey(child)) {
                mHiddenViews.put(child, child.getVisibility());
                // Over a FrameLayout the content keeps its layout under the state view.
                child.setVisibility(parent instanceof FrameLayout ? INVISIBLE : GONE);
            }
        }
        removeAllViews();
        addView(view);
        setVisibility(VISIBLE);
    }
}
