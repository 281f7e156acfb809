/*
 * Lets the user report the item named by the "hashId" intent extra. initData asks the presenter
 * for report options, and onGetReportOptionsSuccess builds one ReportItemView per reason and keeps
 * the returned nonce. The submit button then posts the chosen reason key, the trimmed text and
 * that nonce through the presenter. The click listeners share mLastPosition and mReasonId, so at
 * most one reason row is selected at a time.
 */
package cn.evlarel.changzhouhao.module.home.report;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.widgets.ReportItemView;
import cn.evlarel.changzhouhao.network.model.ReportOptionsResponse;
import cn.evlarel.changzhouhao.network.model.ReportResponse;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity<ReportContract.Presenter> implements ReportContract.View {

    @BindView(R.id.report_reason_et)
    EditText mEdit;
    @BindView(R.id.report_reason_bt)
    Button mButton;
    @BindView(R.id.report_reason_group)
    LinearLayout mReasonGroup;

    /**
     * Replaced by the server list in onGetReportOptionsSuccess; reason i corresponds to child i of
     * mReasonGroup.
     */
    private List<ReportOptionsResponse.ReportOptionsDataBean.ReasonBean> mReasons = new ArrayList<>();
    private List<String> mReasonKeys = new ArrayList<>();
    /**
     * Nonce from the options response, sent back unchanged with the report; stays empty if the
     * options never arrive.
     */
    private String mNonce = "";
    /**
     * Key of the selected reason, or empty when none is selected; while empty, submission is
     * refused.
     */
    private String mReasonId = "";
    private String mContent = "";
    private String mHashId;

    /**
     * Child index of the selected row in mReasonGroup, or -1 when nothing is selected.
     */
    private int mLastPosition = -1;

    @Override
    protected ReportContract.Presenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    public void initData() {
        mHashId = getIntent().getStringExtra("hashId");
        mPresenter.getReportOptions();
        mReasonGroup.removeAllViews();
    }

    @Override
    public void initListener() {
        mButton.setBackgroundColor(getResources().getColor(R.color.red));
    }

    @OnClick({R.id.report_reason_bt})
    void onViewClick(View view) {
        if (view.getId() == R.id.report_reason_bt) {
            // Trimmed so that input made only of spaces counts as empty.
            mContent = mEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(mReasonId) && !TextUtils.isEmpty(mContent)) {
                mPresenter.postReport(mHashId, mReasonId, mContent, mNonce);
            } else {
                ToastUtils.showWarning("请输入内容后提交");
            }
        }
    }

    @Override
    public void onGetReportOptionsSuccess(ReportOptionsResponse.ReportOptionsDataBean data) {
        mNonce = data.ca_nonce;
        mReasons = data.reasons;

        for (int i = 0; i < mReasons.size(); i++) {
            ReportItemView reportItemView = new ReportItemView(this);
            reportItemView.setReportItemData(mReasons.get(i).title);
            mReasonGroup.addView(reportItemView);
            String reasonKey = mReasons.get(i).key;
            // Final copies of the loop index and key, captured so that each row's listener keeps
            // its own values.
            int position = i;
            // Single selection: toggles the clicked item and clears the previously selected one
            reportItemView.setOnReportClickListener(new ReportItemView.OnReportClickListener() {
                @Override
                public void onReportClick() {
                    // Example: with row 1 selected, clicking row 3 toggles row 1 off and row 3 on
                    // and sets mLastPosition to 3; clicking row 3 again toggles it off and resets
                    // to -1.
                    if (mLastPosition == -1) {
                        reportItemView.statusChange();
                        mLastPosition = position;
                    } else if (mLastPosition != position) {
                        // Looks the previous row up by child index, which matches because each row
                        // was added at the same index as its reason.
                        ReportItemView lastView = (ReportItemView) mReasonGroup.getChildAt(mLastPosition);
                        lastView.statusChange();
                        reportItemView.statusChange();
                        mLastPosition = position;
                    } else {
                        reportItemView.statusChange();
                        mLastPosition = -1;
                    }
                    // Recomputed after every click, so the key always follows the current
                    // selection and is cleared when the selection is toggled off.
                    mReasonId = mLastPosition == -1 ? "" : reasonKey;
                }
            });
        }


    }


    @Override
    public void onPostReportSuccess(ReportResponse.ReportDataBean data) {
        ToastUtils.showSuccess(data.message);
    }

    @Override
    public void onError() {

    }
}
