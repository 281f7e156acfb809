/*
 * Binds the fragment's four annotated view fields to views found by id in the root view, and
 * clears them again on unbind.
 */
package cn.evlarel.changzhouhao.module.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.TipView;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  @UiThread
  public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so a layout mismatch surfaces at bind time.
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.discovery_tip_view, "field 'mTipView'", TipView
        .class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discovery_refresh_layout, "field 'mRefreshLayout'",
        BGARefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.discovery_fl_content, "field 'mFlContent'", FrameLayout
        .class);
    target.mRvDiscoveries = Utils.findRequiredViewAsType(source, R.id.rv_discoveries, "field 'mRvDiscoveries'",
        PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is already null. Clearing the fields drops the
    // fragment's references to the bound views.
    DiscoveryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTipView = null;
    target.mRefreshLayout = null;
    target.mFlContent = null;
    target.mRvDiscoveries = null;
  }
}
