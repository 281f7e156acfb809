/*
 * Connects a RecommendAccountItemView to its five bound views by id and later clears them, holding
 * the target only until unbind.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;

public class RecommendAccountItemView_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private RecommendAccountItemView target;

  @UiThread
  public RecommendAccountItemView_ViewBinding(RecommendAccountItemView target) {
    // The view itself is the search root, so its layout must be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public RecommendAccountItemView_ViewBinding(RecommendAccountItemView target, View source) {
    this.target = target;

    // Any missing id or wrong view class throws here, with the quoted field name in the message.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_recommend_account_content, "field 'mContent'", LinearLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_recommend_account_img, "field 'mImg'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_recommend_account_title, "field 'mTitle'", TextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.item_recommend_account_summary, "field 'mSummary'", TextView.class);
    target.mFollowBtn = Utils.findRequiredViewAsType(source, R.id.item_recommend_account_follow_btn, "field 'mFollowBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendAccountItemView target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mImg = null;
    target.mTitle = null;
    target.mSummary = null;
    target.mFollowBtn = null;
  }
}
