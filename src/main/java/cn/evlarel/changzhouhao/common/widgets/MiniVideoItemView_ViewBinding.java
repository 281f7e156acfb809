/*
 * Connects the cover and play-icon fields of MiniVideoItemView to their views by id, and sets both
 * to null on unbind.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;

public class MiniVideoItemView_ViewBinding implements Unbinder {
  private MiniVideoItemView target;

  @UiThread
  public MiniVideoItemView_ViewBinding(MiniVideoItemView target) {
    // In the one-argument form the view itself is the root that is searched.
    this(target, target);
  }

  @UiThread
  public MiniVideoItemView_ViewBinding(MiniVideoItemView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an ImageView, and the message
    // names the field.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.item_mini_video_img, "field 'mImg'", ImageView.class);
    target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.item_mini_video_play, "field 'mImgPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniVideoItemView target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mImgPlay = null;
  }
}
