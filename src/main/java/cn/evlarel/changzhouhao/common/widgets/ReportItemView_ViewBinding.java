/*
 * Connects a ReportItemView to its row layout and reason text by id, and clears both references on
 * a single allowed unbind.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;

public class ReportItemView_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private ReportItemView target;

  @UiThread
  public ReportItemView_ViewBinding(ReportItemView target) {
    this(target, target);
  }

  @UiThread
  public ReportItemView_ViewBinding(ReportItemView target, View source) {
    this.target = target;

    // Throws if either id is absent under source or the found view is not of the named class.
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_report_reason_ll, "field 'itemLayout'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.item_report_reason_tv, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportItemView target = this.target;
    // A repeated unbind throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLayout = null;
    target.tvReason = null;
  }
}
