/*
 * Finds the report screen's text field, reason group and submit button by id, and routes button
 * clicks to target.onViewClick. unbind clears the fields and the button listener, and may run only
 * once.
 */
package cn.evlarel.changzhouhao.module.home.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;

/**
 * Binds ReportActivity's views by id, and its clicks to onViewClick. Written by hand in the form of
 * ButterKnife's generated bindings.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View reportReasonBtView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.report_reason_et, "field 'mEdit'", EditText.class);
    target.mReasonGroup = Utils.findRequiredViewAsType(source, R.id.report_reason_group, "field 'mReasonGroup'", LinearLayout.class);
    // The button is looked up as a plain View first, so the same reference can get the listener
    // and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.report_reason_bt, "field 'mButton' and method 'onViewClick'");
    target.mButton = Utils.castView(view, R.id.report_reason_bt, "field 'mButton'", Button.class);
    reportReasonBtView = view;
    // Rapid repeated taps on the button are filtered before onViewClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdit = null;
    target.mButton = null;
    target.mReasonGroup = null;

    // Detaching the listener drops the view's reference to the activity.
    reportReasonBtView.setOnClickListener(null);
    reportReasonBtView = null;
  }
}
