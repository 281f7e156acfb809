/*
 * Extends the detail base binding: the parent constructor binds the base fields first, then this
 * one binds the news screen's own views. Clicks on four of those views go to target.onViewClick.
 * Each clicked view is kept in a field only so that unbind can remove its listener. unbind clears
 * this class's fields and listeners before calling the parent's unbind.
 */
package cn.evlarel.changzhouhao.module.home.newsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.module.home.detail.DetailBaseActivity_ViewBinding;

/**
 * Binds NewsDetailActivity's views by id, and its clicks to onViewClick. Written by hand in the form of
 * ButterKnife's generated bindings.
 */
public class NewsDetailActivity_ViewBinding extends DetailBaseActivity_ViewBinding {
  private NewsDetailActivity target;

  private View ivBackView;

  private View writeCommentTvView;

  private View detailSettingMoreView;

  private View detailCollectionView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // The decor view is used as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mLlUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'mLlUser'", LinearLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Debouncing listeners drop a click that arrives right after another one, so a quick double
    // tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all four views, so onViewClick has to tell them apart by view id.
        target.onViewClick(p0);
      }
    });
    // The write-comment view has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.write_comment_tv, "method 'onViewClick'");
    writeCommentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_setting_more, "field 'mIvSettingMore' and method 'onViewClick'");
    target.mIvSettingMore = Utils.castView(view, R.id.detail_setting_more, "field 'mIvSettingMore'", ImageView.class);
    detailSettingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_collection, "field 'mIvCollection' and method 'onViewClick'");
    target.mIvCollection = Utils.castView(view, R.id.detail_collection, "field 'mIvCollection'", ImageView.class);
    detailCollectionView = view;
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
    NewsDetailActivity target = this.target;
    // A second unbind throws, and the parent's unbind then never runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCollection = null;
    target.mIvSettingMore = null;
    target.mTvCommentCount = null;
    target.mIvBack = null;
    target.mLlUser = null;
    target.mIvAvatar = null;
    target.mTvAuthor = null;

    // Listeners are removed so the views no longer hold a reference to the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    writeCommentTvView.setOnClickListener(null);
    writeCommentTvView = null;
    detailSettingMoreView.setOnClickListener(null);
    detailSettingMoreView = null;
    detailCollectionView.setOnClickListener(null);
    detailCollectionView = null;

    // Parent bindings are released last, after this class's own.
    super.unbind();
  }
}
