/*
 * Binds a discovery item that lists up to three media accounts in fixed rows. setData hides every
 * row, sets the title, fills one row per account, and registers the views whose taps go to the
 * adapter's child click listener. The adapter routes TYPE_ONE items here, and each is inflated
 * from item_type_one.
 */
package cn.evlarel.changzhouhao.module.discovery.provider;

import android.text.TextUtils;
import android.view.View;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.discovery.DiscoveryListAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.DiscoveryData;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Type“媒体列表”
 */

public class TypeOneItemProvider extends BaseDiscoveryItemProvider {

    @Override
    protected void setData(BaseViewHolder helper, final DiscoveryData bean) {
        // The rows are hidden first because holders are recycled: a row left visible by an earlier
        // item with more accounts would otherwise keep showing that item's data.
        helper.getView(R.id.discovery_row_one_rl).setVisibility(View.GONE);
        helper.getView(R.id.discovery_row_two_rl).setVisibility(View.GONE);
        helper.getView(R.id.discovery_row_three_rl).setVisibility(View.GONE);
        helper.setText(R.id.discovery_title_tv, bean.title);

        // Items with an empty or null title show no rows.
        if (TextUtils.isEmpty(bean.title)) {
            // This early return also skips the click registration at the end, so an untitled item
            // wires no child click listeners.
            return;
        }

        // media_accounts and its data list are read without checks once a title is present. The
        // loop may be given any number of accounts, but only indexes 0 to 2 match a branch, so at
        // most three rows appear. With two accounts, the third row stays hidden from the reset
        // above.
        List<DiscoveryData.MediaAccountsBean.MediaAccountsDataBean> data = bean.media_accounts.data;
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                helper.getView(R.id.discovery_row_one_rl).setVisibility(View.VISIBLE);
                // The follower count is joined to a fixed suffix, so a count of 120 shows as
                // "120订阅".
                helper.setText(R.id.row_one_title_tv, data.get(i).title)
                        .setText(R.id.row_one_follow_tv, data.get(i).follower_count + "订阅");
                GlideUtils.load(mContext, data.get(i).avatar, helper.getView(R.id.row_one_img_left), 0);
                // A follow_state of exactly 1 shows the delete icon. Any other value, including 0,
                // shows the add icon.
                if (data.get(i).follow_state == 1) {
                    helper.setImageResource(R.id.row_one_img_right, R.drawable.ic_del);
                } else {
                    helper.setImageResource(R.id.row_one_img_right, R.drawable.ic_add);
                }
            }
            if (i == 1) {
                helper.getView(R.id.discovery_row_two_rl).setVisibility(View.VISIBLE);
                helper.setText(R.id.row_two_title_tv, data.get(i).title)
                        .setText(R.id.row_two_follow_tv, data.get(i).follower_count + "订阅");
                GlideUtils.load(mContext, data.get(i).avatar, helper.getView(R.id.row_two_img_left), 0);
                if (data.get(i).follow_state == 1) {
                    helper.setImageResource(R.id.row_two_img_right, R.drawable.ic_del);
                } else {
                    helper.setImageResource(R.id.row_two_img_right, R.drawable.ic_add);
                }
            }
            if (i == 2) {
                helper.getView(R.id.discovery_row_three_rl).setVisibility(View.VISIBLE);
                helper.setText(R.id.row_three_title_tv, data.get(i).title)
                        .setText(R.id.row_three_follow_tv, data.get(i).follower_count + "订阅");
                GlideUtils.load(mContext, data.get(i).avatar, helper.getView(R.id.row_three_img_left), 0);
                if (data.get(i).follow_state == 1) {
                    helper.setImageResource(R.id.row_three_img_right, R.drawable.ic_del);
                } else {
                    helper.setImageResource(R.id.row_three_img_right, R.drawable.ic_add);
                }
            }
        }

        // Listeners are added even for rows that stayed hidden. The more button, the three
        // right-hand icons and the three whole rows each report to the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.discovery_more)
                .addOnClickListener(R.id.row_one_img_right)
                .addOnClickListener(R.id.row_two_img_right)
                .addOnClickListener(R.id.row_three_img_right)
                .addOnClickListener(R.id.discovery_row_one_rl)
                .addOnClickListener(R.id.discovery_row_two_rl)
                .addOnClickListener(R.id.discovery_row_three_rl);
    }


    @Override
    public int viewType() {
        // This value has to match the view type the adapter assigns to items of this kind, or the
        // items are never routed here.
        return DiscoveryListAdapter.TYPE_ONE;
    }

    @Override
    public int layout() {
        return R.layout.item_type_one;
    }
}
