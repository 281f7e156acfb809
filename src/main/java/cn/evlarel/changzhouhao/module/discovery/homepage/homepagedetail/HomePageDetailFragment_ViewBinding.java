/*
 * Connects the fragment's three annotated view fields to the views with matching ids in the
 * inflated layout, and releases those references on unbind.
 */
package cn.evlarel.changzhouhao.module.discovery.homepage.homepagedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;

public class HomePageDetailFragment_ViewBinding implements Unbinder {
  private HomePageDetailFragment target;

  @UiThread
  public HomePageDetailFragment_ViewBinding(HomePageDetailFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. The string
    // names the field in the error raised when the view is missing.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.homepage_detail_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.homepage_detail_fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.homepage_detail_rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageDetailFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mRefreshLayout = null;
    target.mFlContent = null;
    target.mRvNews = null;
  }
}
