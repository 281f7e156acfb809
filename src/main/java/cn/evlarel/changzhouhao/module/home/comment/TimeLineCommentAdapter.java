/*
 * Binds each timeline comment to one row of the layout chosen at construction, showing its author,
 * body, time and like count. The context given to the constructor is kept for image loading.
 */
package cn.evlarel.changzhouhao.module.home.comment;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimeLineCommentAdapter extends BaseQuickAdapter<TimeLineDetail.TimeLineDetailBean.CommentsBean.CommentsDataBean,BaseViewHolder>{

  /**
   * This holds the context passed to the constructor, and convert hands it to GlideUtils for the
   * avatar.
   */
  private Context mContext;
  public TimeLineCommentAdapter(Context context, @LayoutRes int layoutResId,
                                @Nullable List<TimeLineDetail.TimeLineDetailBean.CommentsBean.CommentsDataBean>data) {
    // The layout id and the comment list are passed straight to the base adapter, which inflates
    // that layout for every row.
    super(layoutResId, data);
    mContext = context;
  }

  /**
   * Avatars load rounded. The tv_like_count view shows the item's like_count, and a click on it
   * is reported to the adapter's child click listener.
   */
  @Override
  protected void convert(BaseViewHolder helper, TimeLineDetail.TimeLineDetailBean.CommentsBean.CommentsDataBean item) {
    GlideUtils.loadCircle(mContext, item.avatar,
        helper.getView(R.id.iv_avatar),0);
    // created_at is shown as given, with no formatting here.
    helper.setText(R.id.tv_name, item.user_display_name)
        .setText(R.id.tv_like_count, String.valueOf(item.like_count))
        .setText(R.id.tv_content, item.content)
        .setText(R.id.tv_time, item.created_at);
    helper.addOnClickListener(R.id.tv_like_count);
  }
}
