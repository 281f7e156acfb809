/*
 * Connects the three @BindView fields of FollowActivity to their views. The constructors look each
 * view up by id under a source view, the window's decor view by default, and fail if it is missing
 * or of the wrong type. unbind nulls those fields and drops the activity reference, so calling it
 * a second time throws instead of clearing twice.
 */
package cn.evlarel.changzhouhao.module.mine.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // The decor view is used as the root so that lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mime_follow_list_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.mime_follow_list_fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_mime_follow_list, "field 'mRvDetails'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlContent = null;
    target.mRvDetails = null;
  }
}
