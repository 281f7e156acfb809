/*
 * Binds a recommended-accounts card. setData sets the title and rebuilds a group holding one
 * RecommendAccountItemView per account, each showing avatar, title and summary. Tapping an
 * account, or its follow button, opens that account's home page. Template 3 opens
 * HomePageActivity; any other template opens TheOtherHomePageActivity, which also receives the
 * template number.
 */
package cn.evlarel.changzhouhao.module.home.newslist.providers;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.widgets.RecommendAccountItemView;
import cn.evlarel.changzhouhao.module.discovery.homepage.HomePageActivity;
import cn.evlarel.changzhouhao.module.discovery.homepage.theother.TheOtherHomePageActivity;
import cn.evlarel.changzhouhao.module.home.newslist.TimeLineListAdapter;
import cn.evlarel.changzhouhao.network.model.entitys.MediaAccountData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RecommendAccountTimeLineItemProvider extends BaseTimeLineItemProvider {

    private List<MediaAccountData> data;

    public RecommendAccountTimeLineItemProvider(String channelCode, int recommends) {
        super(channelCode, recommends);
    }

    @Override
    public int viewType() {
        return TimeLineListAdapter.RECOMMEND_ACCOUNTS;
    }

    @Override
    public int layout() {
        return R.layout.item_recommend_accounts;
    }


    @Override
    protected void setData(BaseViewHolder helper, final TimeLineData timeLineData) {
        // The title is set here because rows of type 7 or 8 reach setData without the base class
        // setting the shared fields.
        helper.setText(R.id.tv_title, timeLineData.title);
        LinearLayout llGroup = helper.getView(R.id.recommend_accounts_group);
        // Removing old children keeps a recycled view from adding a new set of accounts on top of
        // the previous row's set.
        llGroup.removeAllViews();

        // This is replaced on every bind. The click handlers below hand on the list of the row they
        // belong to.
        data = timeLineData.recommend_accounts;

        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                RecommendAccountItemView recommendAccountItemView = new RecommendAccountItemView(mContext);
                recommendAccountItemView.setAccountAvatar(data.get(i).avatar);
                recommendAccountItemView.setAccountTitle(data.get(i).title);
                recommendAccountItemView.setAccountSummary(data.get(i).summary);

                llGroup.addView(recommendAccountItemView);
                // pos is a copy of i that both listeners capture, so each view acts on its own
                // account index.
                int pos = i;
                recommendAccountItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickAction(timeLineData.recommend_accounts, pos);
                    }
                });
                // The follow callback runs btnClickAction, which builds the same intent as a tap
                // on the card.
                recommendAccountItemView.setOnFollowClickListener(new RecommendAccountItemView.OnFollowClickListener() {
                    @Override
                    public void onFollowClick() {
                        btnClickAction(timeLineData.recommend_accounts, pos);
                    }
                });
            }
        }
    }

    /**
     * Template 3 goes to HomePageActivity with only hashId. Any other value, for example 1, goes
     * to TheOtherHomePageActivity with both hashId and the template number.
     */
    private void itemClickAction(List<MediaAccountData> data, int pos) {
        Intent intent;
        if (data.get(pos).template == 3) {
            intent = new Intent(mContext, HomePageActivity.class);
            intent.putExtra("hashId", data.get(pos).hash_id);
        } else {
            intent = new Intent(mContext, TheOtherHomePageActivity.class);
            intent.putExtra("hashId", data.get(pos).hash_id);
            intent.putExtra("template", data.get(pos).template);
        }
        mContext.startActivity(intent);
    }

    /**
     * Opens the same screen as itemClickAction for the account at pos. Nothing in this method
     * changes follow state.
     */
    private void btnClickAction(List<MediaAccountData> data, int pos) {
        Intent intent;
        if (data.get(pos).template == 3) {
            intent = new Intent(mContext, HomePageActivity.class);
            intent.putExtra("hashId", data.get(pos).hash_id);
        } else {
            intent = new Intent(mContext, TheOtherHomePageActivity.class);
            intent.putExtra("hashId", data.get(pos).hash_id);
            intent.putExtra("template", data.get(pos).template);
        }
        mContext.startActivity(intent);
    }

}
