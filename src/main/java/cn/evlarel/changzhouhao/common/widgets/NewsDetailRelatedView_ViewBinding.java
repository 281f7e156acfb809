/*
 * Connects each of the 24 ButterKnife-annotated view fields of NewsDetailRelatedView to the view
 * with the matching id under a source view, and clears them again on unbind.
 * ButterKnife.bind(this, this) in NewsDetailRelatedView reaches the two-argument constructor,
 * which does every lookup at once. unbind nulls the same fields and can succeed only once per
 * binding.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;

public class NewsDetailRelatedView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private NewsDetailRelatedView target;

  /**
   * Uses the target itself as the view to search, which matches how NewsDetailRelatedView binds
   * itself.
   */
  @UiThread
  public NewsDetailRelatedView_ViewBinding(NewsDetailRelatedView target) {
    this(target, target);
  }

  /**
   * The annotation marks these constructors for the main thread, since they look up views.
   */
  @UiThread
  public NewsDetailRelatedView_ViewBinding(NewsDetailRelatedView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType looks up the id under source and casts the view to the given
    // class. If the view is missing it throws, and the quoted field name identifies the binding
    // that failed. A layout that lacks any of these ids therefore fails at construction rather
    // than later in setRowData.
    target.relatedOne = Utils.findRequiredViewAsType(source, R.id.related_row_one_rl, "field 'relatedOne'", LinearLayout.class);
    target.rowOneTitle = Utils.findRequiredViewAsType(source, R.id.related_row_one_tv_title, "field 'rowOneTitle'", TextView.class);
    target.rowOneAuthor = Utils.findRequiredViewAsType(source, R.id.related_row_one_tv_author, "field 'rowOneAuthor'", TextView.class);
    target.rowOneTime = Utils.findRequiredViewAsType(source, R.id.related_row_one_tv_time, "field 'rowOneTime'", TextView.class);
    target.rowOneViewCount = Utils.findRequiredViewAsType(source, R.id.related_row_one_tv_comment_num, "field 'rowOneViewCount'", TextView.class);
    target.rowOneTag = Utils.findRequiredViewAsType(source, R.id.related_row_one_tv_tag, "field 'rowOneTag'", TextView.class);
    target.rowOneImg = Utils.findRequiredViewAsType(source, R.id.related_row_one_iv_img, "field 'rowOneImg'", ImageView.class);
    target.rowOnePlay = Utils.findRequiredViewAsType(source, R.id.related_row_one_iv_center_play, "field 'rowOnePlay'", ImageView.class);
    target.relatedTwo = Utils.findRequiredViewAsType(source, R.id.related_row_two_rl, "field 'relatedTwo'", LinearLayout.class);
    target.rowTwoTitle = Utils.findRequiredViewAsType(source, R.id.related_row_two_tv_title, "field 'rowTwoTitle'", TextView.class);
    target.rowTwoAuthor = Utils.findRequiredViewAsType(source, R.id.related_row_two_tv_author, "field 'rowTwoAuthor'", TextView.class);
    target.rowTwoTime = Utils.findRequiredViewAsType(source, R.id.related_row_two_tv_time, "field 'rowTwoTime'", TextView.class);
    target.rowTwoViewCount = Utils.findRequiredViewAsType(source, R.id.related_row_two_tv_comment_num, "field 'rowTwoViewCount'", TextView.class);
    target.rowTwoTag = Utils.findRequiredViewAsType(source, R.id.related_row_two_tv_tag, "field 'rowTwoTag'", TextView.class);
    target.rowTwoImg = Utils.findRequiredViewAsType(source, R.id.related_row_two_iv_img, "field 'rowTwoImg'", ImageView.class);
    target.rowTwoPlay = Utils.findRequiredViewAsType(source, R.id.related_row_two_iv_center_play, "field 'rowTwoPlay'", ImageView.class);
    // Row three follows the same eight-view pattern as rows one and two, with ids that differ only
    // in the row word.
    target.relatedThree = Utils.findRequiredViewAsType(source, R.id.related_row_three_rl, "field 'relatedThree'", LinearLayout.class);
    target.rowThreeTitle = Utils.findRequiredViewAsType(source, R.id.related_row_three_tv_title, "field 'rowThreeTitle'", TextView.class);
    target.rowThreeAuthor = Utils.findRequiredViewAsType(source, R.id.related_row_three_tv_author, "field 'rowThreeAuthor'", TextView.class);
    target.rowThreeTime = Utils.findRequiredViewAsType(source, R.id.related_row_three_tv_time, "field 'rowThreeTime'", TextView.class);
    target.rowThreeViewCount = Utils.findRequiredViewAsType(source, R.id.related_row_three_tv_comment_num, "field 'rowThreeViewCount'", TextView.class);
    target.rowThreeTag = Utils.findRequiredViewAsType(source, R.id.related_row_three_tv_tag, "field 'rowThreeTag'", TextView.class);
    target.rowThreeImg = Utils.findRequiredViewAsType(source, R.id.related_row_three_iv_img, "field 'rowThreeImg'", ImageView.class);
    target.rowThreePlay = Utils.findRequiredViewAsType(source, R.id.related_row_three_iv_center_play, "field 'rowThreePlay'", ImageView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsDetailRelatedView target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the fields, so it no longer holds the
    // view.
    this.target = null;

    // After these assignments the view's bound fields are null, so setRowData must not run on this
    // view after unbind.
    target.relatedOne = null;
    target.rowOneTitle = null;
    target.rowOneAuthor = null;
    target.rowOneTime = null;
    target.rowOneViewCount = null;
    target.rowOneTag = null;
    target.rowOneImg = null;
    target.rowOnePlay = null;
    target.relatedTwo = null;
    target.rowTwoTitle = null;
    target.rowTwoAuthor = null;
    target.rowTwoTime = null;
    target.rowTwoViewCount = null;
    target.rowTwoTag = null;
    target.rowTwoImg = null;
    target.rowTwoPlay = null;
    target.relatedThree = null;
    target.rowThreeTitle = null;
    target.rowThreeAuthor = null;
    target.rowThreeTime = null;
    target.rowThreeViewCount = null;
    target.rowThreeTag = null;
    target.rowThreeImg = null;
    target.rowThreePlay = null;
  }
}
