/*
 * Stores SettingsActivity's two subtitle text views in its fields and keeps the clean, upgrade and
 * exit rows so unbind can remove their listeners. unbind clears both fields and listeners, and
 * throws if the binding was already cleared.
 */
package cn.evlarel.changzhouhao.module.mine.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;

/**
 * Binds SettingsActivity's views by id, and its clicks to onViewClick. Written by hand in the form of
 * ButterKnife's generated bindings.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View mineCleanRlView;

  private View mineUpgradeRlView;

  private View mineExitRlView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The window's decor view is the search root, so this form works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mCleanSubTv = Utils.findRequiredViewAsType(source, R.id.mine_clean_sub_tv, "field 'mCleanSubTv'", TextView.class);
    target.mUpgradeSubTv = Utils.findRequiredViewAsType(source, R.id.mine_upgrade_sub_tv, "field 'mUpgradeSubTv'", TextView.class);
    // The three rows have no fields; they are found only to receive clicks, and each listener
    // passes the tapped row to onViewClick as its argument.
    view = Utils.findRequiredView(source, R.id.mine_clean_rl, "method 'onViewClick'");
    mineCleanRlView = view;
    // Debounced: a second tap that arrives before the main thread re-enables clicks is dropped, so
    // a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_upgrade_rl, "method 'onViewClick'");
    mineUpgradeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_exit_rl, "method 'onViewClick'");
    mineExitRlView = view;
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
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCleanSubTv = null;
    target.mUpgradeSubTv = null;

    // Removing the listeners drops their captured reference to the activity before the views
    // themselves are released.
    mineCleanRlView.setOnClickListener(null);
    mineCleanRlView = null;
    mineUpgradeRlView.setOnClickListener(null);
    mineUpgradeRlView = null;
    mineExitRlView.setOnClickListener(null);
    mineExitRlView = null;
  }
}
