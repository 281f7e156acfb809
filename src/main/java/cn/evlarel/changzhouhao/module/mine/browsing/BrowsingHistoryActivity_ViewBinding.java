/*
 * Binds BrowsingHistoryActivity's refresh layout, content frame and recycler view by id from a
 * source view, and clears them again in unbind. Each lookup throws if the view is missing or of
 * the wrong type. The one-argument constructor uses the window's decor view as the source, so it
 * must run after the content view is set.
 */
package cn.evlarel.changzhouhao.module.mine.browsing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;

public class BrowsingHistoryActivity_ViewBinding implements Unbinder {
  private BrowsingHistoryActivity target;

  @UiThread
  public BrowsingHistoryActivity_ViewBinding(BrowsingHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowsingHistoryActivity_ViewBinding(BrowsingHistoryActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.history_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.history_fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.history_rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowsingHistoryActivity target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlContent = null;
    target.mRvNews = null;
  }
}
