/*
 * Binds DetailBaseActivity's views by id. The constructor stores the content frame, the comment
 * list and the comment count text in the activity's fields, then wires the comment icon to
 * onViewClicked. unbind clears those fields and detaches the listener. A second call throws.
 */
package cn.evlarel.changzhouhao.module.home.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;

public class DetailBaseActivity_ViewBinding implements Unbinder {
  private            DetailBaseActivity target;
  private            View               flCommentIconView   ;

  @UiThread
  public DetailBaseActivity_ViewBinding(DetailBaseActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailBaseActivity_ViewBinding(final DetailBaseActivity target, View source) {
    this.target = target;

    // The findRequired lookups fail when an id is missing or the view has another type, so the
    // layout must contain all of them.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'",
        FrameLayout.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'",
        PowerfulRecyclerView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count,
        "field 'mTvCommentCount'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.fl_comment_icon, "method 'onViewClicked'");
    // The debouncing listener drops clicks that come too close together, so rapid taps on the icon
    // call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view is kept so that unbind can remove its listener later.
    this.flCommentIconView = view;
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mRvComment = null;
    target.mTvCommentCount = null;

    flCommentIconView.setOnClickListener(null);
    flCommentIconView = null;
  }
}
