/*
 * Owns the header TextView that BGARefreshLayout inserts above its content, and rewrites its text
 * on each status change the layout reports. The three texts start empty, so the header shows no
 * words until the setters are called.
 */
package cn.evlarel.changzhouhao.common.widgets.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The pull-down header of BGARefreshLayout: a coloured bar whose text follows the refresh status.
 */
public class BGANormalRefreshViewHolder {

    private final TextView mHeaderView;
    private String mPullDownRefreshText = "";
    private String mReleaseRefreshText = "";
    private String mRefreshingText = "";

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        // 16 dp on every side, for example 48 px at density 3; this padding sets most of the
        // height the layout measures for the header.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        mHeaderView.setPadding(padding, padding, padding, padding);
    }

    public void setRefreshViewBackgroundColorRes(int colorRes) {
        mHeaderView.setBackgroundResource(colorRes);
    }

    public void setPullDownRefreshText(String text) {
        mPullDownRefreshText = text;
    }

    public void setReleaseRefreshText(String text) {
        mReleaseRefreshText = text;
    }

    public void setRefreshingText(String text) {
        mRefreshingText = text;
    }

    TextView getRefreshHeaderView() {
        return mHeaderView;
    }

    void changeToStatus(BGARefreshLayout.RefreshStatus status) {
        switch (status) {
            case RELEASE_REFRESH:
                mHeaderView.setText(mReleaseRefreshText);
                break;
            case REFRESHING:
                mHeaderView.setText(mRefreshingText);
                break;
            // IDLE and PULL_DOWN both show the pull-down text.
            default:
                mHeaderView.setText(mPullDownRefreshText);
                break;
        }
    }
}
