/*
 * Looks up CommentActivity's tab container, tab strip and ViewPager by id and stores them in the
 * activity's fields. unbind clears all three and may run only once.
 */
package cn.evlarel.changzhouhao.module.mine.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.colortrackview.ColorTrackTabLayout;

/**
 * Binds CommentActivity's views by id. Written by hand in the form of
 * ButterKnife's generated bindings.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // The decor view holds the whole window, so any id set by setContentView can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // An id missing from the layout, or a view of another type, makes this throw with the quoted
    // field name in the message.
    target.mRvTab = Utils.findRequiredViewAsType(source, R.id.comment_tab_content, "field 'mRvTab'", RelativeLayout.class);
    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.comment_tab_channel, "field 'mTabChannel'", ColorTrackTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.comment_vp_content, "field 'mVpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTab = null;
    target.mTabChannel = null;
    target.mVpContent = null;
  }
}
