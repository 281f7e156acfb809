/*
 * Looks up CollectionActivity's content frame, refresh layout and news list by id and stores them
 * in the activity's fields. unbind clears them again and throws if it is called a second time.
 */
package cn.evlarel.changzhouhao.module.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;

/**
 * Binds CollectionActivity's views by id. Written by hand in the form of
 * ButterKnife's generated bindings.
 */
public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // For an activity the whole window is the search root, so the decor view is passed on as
    // source; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.collection_fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.collection_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.collection_rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above.
    this.target = null;

    target.mFlContent = null;
    target.mRefreshLayout = null;
    target.mRvNews = null;
  }
}
