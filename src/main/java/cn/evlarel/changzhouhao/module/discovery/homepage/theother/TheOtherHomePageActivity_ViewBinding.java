/*
 * Binds the activity's refresh layout, content frame and post list from a view tree by id, and
 * fails if any of the three is missing or has another type; unbind clears them again. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.theother;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;

public class TheOtherHomePageActivity_ViewBinding implements Unbinder {
  private TheOtherHomePageActivity target;

  @UiThread
  public TheOtherHomePageActivity_ViewBinding(TheOtherHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TheOtherHomePageActivity_ViewBinding(TheOtherHomePageActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.other_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.other_fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.other_rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TheOtherHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlContent = null;
    target.mRvNews = null;
  }
}
