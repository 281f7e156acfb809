/*
 * Butter Knife binding for DetailListFragment. The constructor looks up three required views by id
 * in the source view and stores them in the fragment's fields. unbind clears those fields and the
 * stored target, so the fragment no longer holds the views.
 */
package cn.evlarel.changzhouhao.module.discovery.detail.detaillist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;

public class DetailListFragment_ViewBinding implements Unbinder {
  private DetailListFragment target;

  @UiThread
  public DetailListFragment_ViewBinding(DetailListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different class. The
    // quoted field name appears in that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discovery_detail_list_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.discovery_detail_list_fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_discoveries_detail_list, "field 'mRvDetails'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailListFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlContent = null;
    target.mRvDetails = null;
  }
}
