/*
 * Connects the two fields of MediaAccountItemView to their views by id, and clears them again on
 * unbind. ButterKnife.bind(this, this) in the view reaches the two-argument constructor, with the
 * view as both target and source.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;

public class MediaAccountItemView_ViewBinding implements Unbinder {
  private MediaAccountItemView target;

  @UiThread
  public MediaAccountItemView_ViewBinding(MediaAccountItemView target) {
    this(target, target);
  }

  @UiThread
  public MediaAccountItemView_ViewBinding(MediaAccountItemView target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_media_account_avatar, "field 'mImg'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_media_account_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaAccountItemView target = this.target;
    // A second call to unbind fails because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
  }
}
