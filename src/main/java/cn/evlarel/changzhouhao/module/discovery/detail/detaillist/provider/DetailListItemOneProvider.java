/*
 * Binds one MediaAccountData to the item_detail_list_type_one layout. It sets the title, the
 * follower text, the avatar through GlideUtils and the right-hand icon, whose image reflects the
 * follow state. That icon is registered as a child click, so the adapter sends taps on it to the
 * fragment's item-child listener.
 */
package cn.evlarel.changzhouhao.module.discovery.detail.detaillist.provider;

import android.widget.ImageView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.discovery.detail.detaillist.DetailListAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 编写一个 ItemProvider，继承 BaseItemProvider。
 */
public class DetailListItemOneProvider extends BaseDetailListItemProvider {


    public DetailListItemOneProvider(String channelCode) {
        super(channelCode);
    }

    @Override
    protected void setData(BaseViewHolder helper, MediaAccountData item) {
        // follower_count is joined directly with a fixed text suffix. A count of 12 is shown as 12
        // followed by that suffix.
        helper.setText(R.id.detail_list_row_one_title_tv, item.title)
                .setText(R.id.detail_list_row_one_follow_tv, item.follower_count + "万订阅");

        GlideUtils.load(mContext, item.avatar, helper.getView(R.id.detail_list_row_one_img_left),  0);
        ImageView imageView = helper.getView(R.id.detail_list_row_one_img_right);
        // Only a follow_state of 1 shows ic_del. Every other value, including 0, shows ic_add.
        if (item.follow_state == 1) {
            imageView.setImageResource(R.drawable.ic_del);
        } else {
            imageView.setImageResource(R.drawable.ic_add);
        }
        // Without this registration, the fragment's onItemChildClick would never receive taps on
        // the icon.
        helper.addOnClickListener(R.id.detail_list_row_one_img_right);
    }

    @Override
    public int viewType() {
        // This must equal the value returned by DetailListAdapter.getViewType, or the adapter
        // would find no provider for its rows.
        return DetailListAdapter.TYPE_ONE;
    }

    @Override
    public int layout() {
        return R.layout.item_detail_list_type_one;
    }
}
