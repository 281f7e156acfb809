/*
 * Binds each comment entry to one list row: a circular avatar loaded through GlideUtils, the
 * author's display name, the like count, the comment text and the creation time. The Context
 * passed at construction is kept only for that image load. Taps on the like count are not handled
 * here; they are registered as a child click so the hosting screen's item-child-click listener can
 * react to them.
 */
package cn.evlarel.changzhouhao.module.mine.comment.channel;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.network.model.MineCommentResponse;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineCommentListAdapter extends BaseQuickAdapter<MineCommentResponse.MineCommentDataBean, BaseViewHolder> {
    private Context mContext;

    public MineCommentListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MineCommentResponse.MineCommentDataBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCommentResponse.MineCommentDataBean commentsDataBean) {
        GlideUtils.loadCircle(mContext, commentsDataBean.avatar, helper.getView(R.id.iv_avatar), 0);
        // The like count is wrapped in String.valueOf so it is shown as text rather than taken as
        // an int resource id.
        helper.setText(R.id.tv_name, commentsDataBean.user_display_name)
                .setText(R.id.tv_like_count, String.valueOf(commentsDataBean.like_count))
                .setText(R.id.tv_content, commentsDataBean.content)
                .setText(R.id.tv_time, commentsDataBean.created_at);
        // Registering tv_like_count as a clickable child is what lets item-child-click listeners
        // on this adapter receive taps on it.
        helper.addOnClickListener(R.id.tv_like_count);
    }
}
