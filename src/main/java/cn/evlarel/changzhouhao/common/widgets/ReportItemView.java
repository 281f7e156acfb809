/*
 * Shows one selectable reason in a report list as a line of text with a left icon that switches
 * between a selected and an unselected picture. The caller sets the text, which also resets the
 * item to unselected, and flips the state through statusChange. Taps reach an optional listener
 * after a 200 ms delay; a tap does not change the state by itself.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.UIUtils;

/**
 * <pre>
 *     desc  : 举报投诉选项 Item 组件
 * </pre>
 */
public class ReportItemView extends LinearLayout {

    @BindView(R.id.item_report_reason_ll)
    LinearLayout itemLayout;
    @BindView(R.id.item_report_reason_tv)
    TextView tvReason;

    private Context mContext;
    private OnReportClickListener mReportClickListener;

    private Drawable mSelected;
    private Drawable mUnselected;

    /**
     * Tracks which of the two drawables is on the text; only setReportItemData and statusChange
     * change it.
     */
    private boolean isSelected;

    public ReportItemView(Context context) {
        this(context, null);
    }

    public ReportItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        // Binding must come before the listener is set, since itemLayout is only assigned by the
        // bind.
        inflate(mContext, R.layout.item_report_reason, this);
        ButterKnife.bind(this, this);
        initDrawable();
        initListener();
    }

    private void initDrawable() {
        /* 获取 Drawable 并设置边界 */
        mSelected = mContext.getResources().getDrawable(R.drawable.icon_selected);
        // setCompoundDrawables draws with the bounds already on the drawable, so each bound is set
        // here once: the width from the intrinsic width and the height from the minimum height.
        mSelected.setBounds(0, 0, mSelected.getIntrinsicWidth(), mSelected.getMinimumHeight());
        mUnselected = mContext.getResources().getDrawable(R.drawable.icon_unselected);
        mUnselected.setBounds(0, 0, mUnselected.getIntrinsicWidth(), mUnselected.getMinimumHeight());
    }

    private void initListener() {
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReportClickListener != null) {
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            mReportClickListener.onReportClick();
                        }
                    }, 200);
                }
            }
        });
    }

    public void setReportItemData(String reason) {
        // Setting new text always starts the item from the unselected state.
        isSelected = false;
        tvReason.setText(reason);
        // Puts 20 pixels between the icon and the text; statusChange sets the same value again on
        // every change.
        tvReason.setCompoundDrawablePadding(20);
        tvReason.setCompoundDrawables(mUnselected, null, null, null);
    }

    public void statusChange() {
        tvReason.setCompoundDrawablePadding(20);
        if (isSelected) {
            tvReason.setCompoundDrawables(mUnselected, null, null, null);
            isSelected = false;
        } else {
            tvReason.setCompoundDrawables(mSelected, null, null, null);
            isSelected = true;
        }
    }

    public void setOnReportClickListener(OnReportClickListener listener) {
        mReportClickListener = listener;
    }

    public interface OnReportClickListener {
        void onReportClick();
    }
}
