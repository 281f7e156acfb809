/*
 * Looks up four views of the category screen in a source view and stores them in the activity's
 * fields, then clears them again on unbind. findRequiredViewAsType fails with an exception when an
 * id is absent or the view has another type, so a layout change shows up when binding, not later.
 */
package cn.evlarel.changzhouhao.module.discovery.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;

/**
 * Binds CategoryListActivity's views by id. Written by hand in the form of
 * ButterKnife's generated bindings.
 */
public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // Without a source view, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListActivity_ViewBinding(CategoryListActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.category_tv_title, "field 'mTitle'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.category_fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.category_rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.category_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mFlContent = null;
    target.mRvNews = null;
    target.mRefreshLayout = null;
  }
}
