/*
 * Finds MineFragment's views in its root view and stores five of them in the fragment's fields. It
 * sends clicks on nine of them to onViewClick, keeping each clicked view so unbind can detach its
 * listener later. The constructor must run after the layout is inflated; unbind undoes both halves
 * and may be called only once. Each listener captures the fragment, so clearing the listeners in
 * unbind stops the views from keeping it alive.
 */
package cn.evlarel.changzhouhao.module.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;

/**
 * Binds MineFragment's views by id, and its clicks to onViewClick. Written by hand in the form of
 * ButterKnife's generated bindings.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Views whose click listeners this binding set, kept only so unbind can remove them.
   */
  private View mineAvatarView;

  private View mineSettingsRlView;

  private View mineBrowsingHistoryRlView;

  private View mineCollectRlView;

  private View mineCommentRlView;

  private View mineCollectLlView;

  private View mineFollowRlView;

  private View mineFollowLlView;

  private View mineCommentLlView;

  /**
   * There is only this form, which takes the fragment's root view as source. findRequiredView
   * throws with the quoted field or method description in its message when an id is missing from
   * the layout.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.nickname = Utils.findRequiredViewAsType(source, R.id.mine_nickname, "field 'nickname'", TextView.class);
    target.followNumTv = Utils.findRequiredViewAsType(source, R.id.mine_follow_num, "field 'followNumTv'", TextView.class);
    target.collectNumTv = Utils.findRequiredViewAsType(source, R.id.mine_collect_num, "field 'collectNumTv'", TextView.class);
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.mine_comment_num, "field 'commentNumTv'", TextView.class);
    // The avatar is looked up once and used twice: it is cast into the avatar field and given the
    // click listener, hence the description naming both.
    view = Utils.findRequiredView(source, R.id.mine_avatar, "field 'avatar' and method 'onViewClick'");
    target.avatar = Utils.castView(view, R.id.mine_avatar, "field 'avatar'", ImageView.class);
    mineAvatarView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a double tap reaches onViewClick once. All nine listeners pass the
    // clicked view, so onViewClick receives the row that was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The remaining eight rows have no field in the fragment; they are found here only for their
    // clicks.
    view = Utils.findRequiredView(source, R.id.mine_settings_rl, "method 'onViewClick'");
    mineSettingsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_browsing_history_rl, "method 'onViewClick'");
    mineBrowsingHistoryRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_rl, "method 'onViewClick'");
    mineCollectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_comment_rl, "method 'onViewClick'");
    mineCommentRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_ll, "method 'onViewClick'");
    mineCollectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow_rl, "method 'onViewClick'");
    mineFollowRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_follow_ll, "method 'onViewClick'");
    mineFollowLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_comment_ll, "method 'onViewClick'");
    mineCommentLlView = view;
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
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the fragment from holding views of a layout that has been torn
    // down.
    target.avatar = null;
    target.nickname = null;
    target.followNumTv = null;
    target.collectNumTv = null;
    target.commentNumTv = null;

    // Listeners are removed before the references are dropped, since each listener refers back to
    // the fragment.
    mineAvatarView.setOnClickListener(null);
    mineAvatarView = null;
    mineSettingsRlView.setOnClickListener(null);
    mineSettingsRlView = null;
    mineBrowsingHistoryRlView.setOnClickListener(null);
    mineBrowsingHistoryRlView = null;
    mineCollectRlView.setOnClickListener(null);
    mineCollectRlView = null;
    mineCommentRlView.setOnClickListener(null);
    mineCommentRlView = null;
    mineCollectLlView.setOnClickListener(null);
    mineCollectLlView = null;
    mineFollowRlView.setOnClickListener(null);
    mineFollowRlView = null;
    mineFollowLlView.setOnClickListener(null);
    mineFollowLlView = null;
    mineCommentLlView.setOnClickListener(null);
    mineCommentLlView = null;
  }
}
