/*
 * Shows the source, author and reprint statement of a news detail, together with like, collect and
 * share buttons, all filled from a TimeLineDetail.TimeLineDetailBean. setTagData must run first:
 * it stores the bean in mDetailData and copies its like count into mLikeNum, which setIcon later
 * reads and changes. Button taps go to an OnBtnClickListener with a position and the tapped
 * TextView. setIcon flips the like or collect icon for a position and writes the new status back
 * into the same bean. The five icons are loaded once at construction and reused on every update.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail;

/**
 * 新闻详情页标签模块
 */

public class NewsDetailTagView extends LinearLayout {

    /**
     * Used for inflating the layout and for loading the icon drawables.
     */
    private Context mContext;
    /**
     * Container for the source and author labels, hidden only when both values are empty.
     */
    @BindView(R.id.detail_tag_source_rl)
    RelativeLayout rlSoure;
    @BindView(R.id.detail_tag_source)
    TextView tvSource;
    @BindView(R.id.detail_tag_source_author)
    TextView tvSourceAuthor;
    @BindView(R.id.detail_tag_statement)
    TextView tvStatement;
    @BindView(R.id.detail_tag_like_rl)
    RelativeLayout rlLike;
    @BindView(R.id.detail_tag_like)
    TextView tvLike;
    @BindView(R.id.detail_tag_collect_rl)
    RelativeLayout rlCollect;
    @BindView(R.id.detail_tag_collect)
    TextView tvCollect;
    @BindView(R.id.detail_tag_share_rl)
    RelativeLayout rlShare;
    @BindView(R.id.detail_tag_share)
    TextView tvShare;
    /**
     * These fields hold the outline and filled states of the like and collect icons, plus the
     * share icon. They are loaded once in initDrawable and swapped by setTagData and setIcon.
     */
    private Drawable mHeart;
    private Drawable mHeartOn;
    private Drawable mCollect;
    private Drawable mCollectOn;
    private Drawable mShare;
    /**
     * Local like counter, seeded from like_count by setTagData and changed by setIcon; the bean's
     * like_count itself is never updated.
     */
    private int mLikeNum;
    /**
     * The bean passed to setTagData, kept so that setIcon can read and flip its reader_status.
     */
    private TimeLineDetail.TimeLineDetailBean mDetailData;

    public NewsDetailTagView(Context context) {
        this(context, null);
    }

    public NewsDetailTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsDetailTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        inflate(mContext, R.layout.item_news_detail_tag, this);
        ButterKnife.bind(this, this);

        // initDrawable runs before any data is set, so the drawables exist when setTagData first
        // uses them.
        initDrawable();
        initListener();
    }

    private void initDrawable() {
        // Bounds use the intrinsic width but the minimum height, and setCompoundDrawables draws
        // each icon at exactly these bounds.
        mHeartOn = mContext.getResources().getDrawable(R.drawable.icon_tag_heart_on);
        // 这一步必须要做,否则不会显示.
        mHeartOn.setBounds(0, 0, mHeartOn.getIntrinsicWidth(), mHeartOn.getMinimumHeight());
        mHeart = mContext.getResources().getDrawable(R.drawable.icon_tag_heart);
        // 这一步必须要做,否则不会显示.
        mHeart.setBounds(0, 0, mHeart.getIntrinsicWidth(), mHeart.getMinimumHeight());
        mCollectOn = mContext.getResources().getDrawable(R.drawable.icon_tag_collect_on);
        // 这一步必须要做,否则不会显示.
        mCollectOn.setBounds(0, 0, mCollectOn.getIntrinsicWidth(), mCollectOn.getMinimumHeight());
        mCollect = mContext.getResources().getDrawable(R.drawable.icon_tag_collect);
        // 这一步必须要做,否则不会显示.
        mCollect.setBounds(0, 0, mCollect.getIntrinsicWidth(), mCollect.getMinimumHeight());
        mShare = mContext.getResources().getDrawable(R.drawable.icon_tag_share);
        // 这一步必须要做,否则不会显示.
        mShare.setBounds(0, 0, mShare.getIntrinsicWidth(), mShare.getMinimumHeight());
    }

    private void initListener() {
        // Positions 0, 1 and 2 are like, collect and share. The pressed TextView is passed with
        // its position 200 ms after the click, and only if a listener is set both at click time
        // and then.
        rlLike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null) {
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            if (mBtnClickListener != null) {
                                mBtnClickListener.onBtnClick(0, tvLike);
                            }
                        }
                    }, 200);
                }
            }
        });

        rlCollect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null) {
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            if (mBtnClickListener != null) {
                                mBtnClickListener.onBtnClick(1, tvCollect);
                            }
                        }
                    }, 200);
                }
            }
        });

        rlShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClickListener != null) {
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            if (mBtnClickListener != null) {
                                mBtnClickListener.onBtnClick(2, tvShare);
                            }
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * Must be called before setIcon. The bean, its media_account.data and its reader_status are
     * dereferenced without null checks.
     */
    public void setTagData(TimeLineDetail.TimeLineDetailBean timeLineDetailData) {
        mDetailData = timeLineDetailData;
        /** 来源 */
        if (TextUtils.isEmpty(timeLineDetailData.source) && TextUtils.isEmpty(timeLineDetailData.author)) {
            rlSoure.setVisibility(GONE);
        } else {
            rlSoure.setVisibility(VISIBLE);
            // A missing source or author leaves its own label empty.
            tvSource.setText(TextUtils.isEmpty(timeLineDetailData.source) ? "" : "来源：" + timeLineDetailData.source);
            tvSourceAuthor.setText(TextUtils.isEmpty(timeLineDetailData.author) ? "" : "作者：" + timeLineDetailData.author);
        }

        /** 转载声明 */
        if (TextUtils.isEmpty(timeLineDetailData.media_account.data.title)) {
            tvStatement.setVisibility(GONE);
        } else {
            tvStatement.setVisibility(VISIBLE);
            tvStatement.setText(timeLineDetailData.media_account.data.title + "授权转载");
        }

        // A like_status of 1 selects the filled heart, and any other value selects the outline.
        // The padding of 20 is in pixels between the icon and the text.
        if (timeLineDetailData.reader_status.like_status == 1) {
            tvLike.setCompoundDrawablePadding(20);
            tvLike.setCompoundDrawables(mHeartOn, null, null, null);
        } else {
            tvLike.setCompoundDrawablePadding(20);
            tvLike.setCompoundDrawables(mHeart, null, null, null);
        }
        // For example, like_count 12 shows "12人喜欢".
        mLikeNum = timeLineDetailData.like_count;
        tvLike.setText(mLikeNum + "人喜欢");

        if (timeLineDetailData.reader_status.collect_status == 1) {
            tvCollect.setCompoundDrawablePadding(20);
            tvCollect.setCompoundDrawables(mCollectOn, null, null, null);
        } else {
            tvCollect.setCompoundDrawablePadding(20);
            tvCollect.setCompoundDrawables(mCollect, null, null, null);
        }

        // Share has no on state, so it always gets the same icon.
        tvShare.setCompoundDrawablePadding(20);
        tvShare.setCompoundDrawables(mShare, null, null, null);
    }

    /**
     * Flips the like state (position 0) or the collect state (position 1), both on screen and in
     * mDetailData. Any other position, including 2 for share, does nothing. setTagData must have
     * been called first, because mDetailData is read directly.
     */
    public void setIcon(int position) {
        if (position == 0) {
            // For example, a liked item with mLikeNum 12 becomes unliked and shows "11人喜欢". A
            // second call returns to 12 because like_status was written back as 0.
            if (mDetailData.reader_status.like_status == 1) {
                tvLike.setCompoundDrawablePadding(20);
                tvLike.setCompoundDrawables(mHeart, null, null, null);
                mLikeNum --;
                tvLike.setText(mLikeNum + "人喜欢");
                mDetailData.reader_status.like_status = 0;
            } else {
                tvLike.setCompoundDrawablePadding(20);
                tvLike.setCompoundDrawables(mHeartOn, null, null, null);
                mLikeNum ++;
                tvLike.setText(mLikeNum + "人喜欢");
                mDetailData.reader_status.like_status = 1;
            }
        } else if (position == 1) {
            // Collect toggles only its icon and status; no count is kept or shown for it.
            if (mDetailData.reader_status.collect_status == 1) {
                tvCollect.setCompoundDrawablePadding(20);
                tvCollect.setCompoundDrawables(mCollect, null, null, null);
                mDetailData.reader_status.collect_status = 0;
            } else {
                tvCollect.setCompoundDrawablePadding(20);
                tvCollect.setCompoundDrawables(mCollectOn, null, null, null);
                mDetailData.reader_status.collect_status = 1;
            }
        }
    }

    private OnBtnClickListener mBtnClickListener;

    /**
     * position is 0 for like, 1 for collect and 2 for share, and v is the matching TextView.
     */
    public interface OnBtnClickListener {
        void onBtnClick(int position, View v);
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mBtnClickListener = listener;
    }
}
