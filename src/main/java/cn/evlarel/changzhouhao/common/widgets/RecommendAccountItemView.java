/*
 * Builds one card in a recommended-accounts row. It inflates its layout, binds its child views,
 * then sizes the card, avatar and follow button from the screen width so that three cards fit
 * across. Setters fill the avatar, title and summary, and a follow-button click reaches an
 * optional listener after a short delay.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.ScreenUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;

public class RecommendAccountItemView extends RelativeLayout {


    @BindView(R.id.item_recommend_account_content)
    LinearLayout mContent;
    @BindView(R.id.item_recommend_account_img)
    ImageView mImg;
    @BindView(R.id.item_recommend_account_title)
    TextView mTitle;
    @BindView(R.id.item_recommend_account_summary)
    TextView mSummary;
    @BindView(R.id.item_recommend_account_follow_btn)
    Button mFollowBtn;

    private Context mContext;
    private OnFollowClickListener mFollowClickListener;

    private int itemWidth;
    private int itemHeight;

    public RecommendAccountItemView(Context context) {
        this(context, null);
    }

    public RecommendAccountItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendAccountItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // initView must run before initListener, since the follow button is only bound during
        // initView.
        initView();
        initListener();
    }

    private void initView() {
        inflate(mContext, R.layout.item_recommend_account_view, this);
        ButterKnife.bind(this, this);

        // The card width is the screen width less 40 dp, split in three, and the height keeps a
        // 9:16 ratio. For example, with a 1080 px screen and 40 dp at 120 px, the width is (1080 -
        // 120) / 3 = 320 and the height is 320 * 16 / 9 = 568 after integer division.
        itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(mContext, 40)) / 3;
        itemHeight = itemWidth * 16 / 9;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        // The 5 dp top and right margins sit outside the card's computed width.
        lp.setMargins(0, ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 5), 0);
        mContent.setLayoutParams(lp);

        // This is the side margin for the avatar and the button, each two thirds of the card wide.
        // With the numbers above and 5 dp at 15 px, space is (320 - 15) / 6 = 50 and the avatar is
        // 213 px, so 213 + 2 * 50 = 313 of the 320 px are used.
        int space = (itemWidth - ScreenUtils.dip2px(mContext, 5)) / 6;
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(itemWidth * 2 / 3, itemWidth * 2 / 3);
        imgLp.setMargins(space, ScreenUtils.dip2px(mContext, 5), space, ScreenUtils.dip2px(mContext, 5));

        mImg.setLayoutParams(imgLp);

        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(itemWidth * 2 / 3, ScreenUtils.dip2px(mContext, 40));
        btnLp.setMargins(space, ScreenUtils.dip2px(mContext, 5), space, ScreenUtils.dip2px(mContext, 5));

        mFollowBtn.setLayoutParams(btnLp);

    }

    private void initListener() {
        mFollowBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the button is clicked and invoked when the task
                // runs 200 ms later.
                if (mFollowClickListener != null) {
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            mFollowClickListener.onFollowClick();
                        }
                    }, 200);
                }
            }
        });
    }

    public void setAccountAvatar(String url) {
        GlideUtils.load(mContext, url, mImg, 0);
    }

    public void setAccountTitle(String title) {
        mTitle.setText(title);
    }

    public void setAccountSummary(String summary) {
        mSummary.setText(summary);
    }

    public void setOnFollowClickListener(OnFollowClickListener listener) {
        mFollowClickListener = listener;
    }

    public interface OnFollowClickListener {
        void onFollowClick();
    }
}
