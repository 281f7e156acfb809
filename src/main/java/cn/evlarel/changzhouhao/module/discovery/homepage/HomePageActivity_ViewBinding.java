/*
 * Connects HomePageActivity's annotated view fields and its click handler to views in the inflated
 * layout. The constructor looks up each view by id from the source view. A missing view, or one of
 * the wrong type, fails at that point instead of leaving a field null. The follow view also gets a
 * debounced click listener that forwards to onBtnCilck. unbind undoes all of this and may be
 * called only once.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.colortrackview.ColorTrackTabLayout;

public class HomePageActivity_ViewBinding implements Unbinder {
  private HomePageActivity target;

  private View focusView;

  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity target) {
    // With no source given, views are looked up from the activity window's decor view, which
    // contains the inflated content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
    this.target = target;

    View view;
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.homepage_fl_content, "field 'mFlContent'", LinearLayout.class);
    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.homepage_head_bg, "field 'mHeadImg'", ImageView.class);
    target.mAvater = Utils.findRequiredViewAsType(source, R.id.homepage_avatar, "field 'mAvater'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.homepage_name, "field 'mName'", TextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.homepage_summary_tv, "field 'mSummary'", TextView.class);
    // The follow view is looked up once and used both as the mFocus field and as the click source.
    view = Utils.findRequiredView(source, R.id.homepage_focus_tv, "field 'mFocus' and method 'onBtnCilck'");
    target.mFocus = Utils.castView(view, R.id.homepage_focus_tv, "field 'mFocus'", TextView.class);
    // Kept so that unbind can remove the click listener from this view.
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCilck(p0);
      }
    });
    target.mRvTab = Utils.findRequiredViewAsType(source, R.id.homepage_tab_content, "field 'mRvTab'", RelativeLayout.class);
    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.homepage_tab_channel, "field 'mTabChannel'", ColorTrackTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.homepage_vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mHeadImg = null;
    target.mAvater = null;
    target.mName = null;
    target.mSummary = null;
    target.mFocus = null;
    target.mRvTab = null;
    target.mTabChannel = null;
    target.mVpContent = null;

    // Removing the listener means later clicks can no longer reach the released activity.
    focusView.setOnClickListener(null);
    focusView = null;
  }
}
