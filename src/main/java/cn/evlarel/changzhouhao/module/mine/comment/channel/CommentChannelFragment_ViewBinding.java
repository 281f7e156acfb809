/*
 * Fills the fragment's refresh layout, content frame and list fields from the inflated view by id,
 * and clears them again on unbind.
 */
package cn.evlarel.changzhouhao.module.mine.comment.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.powerfulrecyclerview.PowerfulRecyclerView;
import cn.evlarel.changzhouhao.common.widgets.refreshlayout.BGARefreshLayout;

public class CommentChannelFragment_ViewBinding implements Unbinder {
    private CommentChannelFragment target;

    @UiThread
    public CommentChannelFragment_ViewBinding(CommentChannelFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing or the view has a
        // different type.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_comment_list_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.mine_comment_list_fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mRvNews = Utils.findRequiredViewAsType(source, R.id.mine_comment_list_rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentChannelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        this.target = null;

        // Nulling the fields drops the fragment's references to the old views.
        target.mRefreshLayout = null;
        target.mFlContent = null;
        target.mRvNews = null;
    }
}
