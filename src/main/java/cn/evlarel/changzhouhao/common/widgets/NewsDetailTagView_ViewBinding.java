/*
 * Connects a NewsDetailTagView to the ten views it declares as fields by looking each one up by id
 * under a root view, and clears them again on unbind. The constructor fills every field once;
 * unbind nulls them and may run only once per binding, after which the target is no longer held.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;

public class NewsDetailTagView_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as cleared.
   */
  private NewsDetailTagView target;

  @UiThread
  public NewsDetailTagView_ViewBinding(NewsDetailTagView target) {
    // Uses the target itself as the root to search, so its layout must already contain these ids.
    this(target, target);
  }

  @UiThread
  public NewsDetailTagView_ViewBinding(NewsDetailTagView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.rlSoure = Utils.findRequiredViewAsType(source, R.id.detail_tag_source_rl, "field 'rlSoure'", RelativeLayout.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.detail_tag_source, "field 'tvSource'", TextView.class);
    target.tvSourceAuthor = Utils.findRequiredViewAsType(source, R.id.detail_tag_source_author, "field 'tvSourceAuthor'", TextView.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.detail_tag_statement, "field 'tvStatement'", TextView.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.detail_tag_like_rl, "field 'rlLike'", RelativeLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.detail_tag_like, "field 'tvLike'", TextView.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.detail_tag_collect_rl, "field 'rlCollect'", RelativeLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.detail_tag_collect, "field 'tvCollect'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.detail_tag_share_rl, "field 'rlShare'", RelativeLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.detail_tag_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailTagView target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSoure = null;
    target.tvSource = null;
    target.tvSourceAuthor = null;
    target.tvStatement = null;
    target.rlLike = null;
    target.tvLike = null;
    target.rlCollect = null;
    target.tvCollect = null;
    target.rlShare = null;
    target.tvShare = null;
  }
}
