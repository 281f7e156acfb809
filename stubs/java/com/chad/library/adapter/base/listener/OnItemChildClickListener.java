/*
 * Takes a tap to be any down and up that lie within the touch slop of each other, with no gesture
 * detector, long press or pressed-state feedback as the library has.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stand-in for the unserved BaseRecyclerViewAdapterHelper 2.x child-click listener, added to a
 * RecyclerView as a touch listener. A tap is matched against the row's registered child ids in
 * their order; the first one that is shown, enabled and under the finger gets the click, with the
 * data position (header rows not counted).
 */
public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private float downX;
    private float downY;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            if (Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop) {
                dispatchTap(rv, e.getX(), e.getY());
            }
        }
        return false;
    }

    private void dispatchTap(RecyclerView rv, float x, float y) {
        View item = rv.findChildViewUnder(x, y);
        if (item == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(item);
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) {
            return;
        }
        int[] rvLocation = new int[2];
        rv.getLocationInWindow(rvLocation);
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown() || !child.isEnabled()) {
                continue;
            }
            int[] location = new int[2];
            child.getLocationInWindow(location);
            Rect rect = new Rect(location[0] - rvLocation[0], location[1] - rvLocation[1], 0, 0);
            rect.right = rect.left + child.getWidth();
            rect.bottom = rect.top + child.getHeight();
            if (rect.contains((int) x, (int) y)) {
                onItemChildClick(adapter, child, position);
                return;
            }
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemChildClick(adapter, view, position);
    }

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
