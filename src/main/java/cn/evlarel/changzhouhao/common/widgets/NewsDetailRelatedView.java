/*
 * Renders up to three related news items from a list of TimeLineData into three fixed rows of an
 * inflated layout, and reports which row was tapped. The constructors inflate the layout and bind
 * its views through ButterKnife before click listeners are attached, so the row containers exist
 * when the listeners are set. setRowData fills or hides each row by its list position. A tapped
 * row's index, 0 to 2, goes to the OnRowClickListener, and the caller maps it back to the list it
 * passed in.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.ListUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;

import java.util.List;

/**
 * 新闻详情页'相关'区域
 */

public class NewsDetailRelatedView extends LinearLayout {

    /**
     * Kept for inflating the layout and for passing to GlideUtils.load when thumbnails are loaded.
     */
    private Context mContext;
    /**
     * Each row has eight bound views: the container, five text views and two images. Rows two and
     * three repeat this set for list positions 1 and 2.
     */
    @BindView(R.id.related_row_one_rl)
    LinearLayout relatedOne;
    @BindView(R.id.related_row_one_tv_title)
    TextView rowOneTitle;
    @BindView(R.id.related_row_one_tv_author)
    TextView rowOneAuthor;
    @BindView(R.id.related_row_one_tv_time)
    TextView rowOneTime;
    @BindView(R.id.related_row_one_tv_comment_num)
    TextView rowOneViewCount;
    @BindView(R.id.related_row_one_tv_tag)
    TextView rowOneTag;
    @BindView(R.id.related_row_one_iv_img)
    ImageView rowOneImg;
    @BindView(R.id.related_row_one_iv_center_play)
    ImageView rowOnePlay;

    @BindView(R.id.related_row_two_rl)
    LinearLayout relatedTwo;
    @BindView(R.id.related_row_two_tv_title)
    TextView rowTwoTitle;
    @BindView(R.id.related_row_two_tv_author)
    TextView rowTwoAuthor;
    @BindView(R.id.related_row_two_tv_time)
    TextView rowTwoTime;
    @BindView(R.id.related_row_two_tv_comment_num)
    TextView rowTwoViewCount;
    @BindView(R.id.related_row_two_tv_tag)
    TextView rowTwoTag;
    @BindView(R.id.related_row_two_iv_img)
    ImageView rowTwoImg;
    @BindView(R.id.related_row_two_iv_center_play)
    ImageView rowTwoPlay;

    @BindView(R.id.related_row_three_rl)
    LinearLayout relatedThree;
    @BindView(R.id.related_row_three_tv_title)
    TextView rowThreeTitle;
    @BindView(R.id.related_row_three_tv_author)
    TextView rowThreeAuthor;
    @BindView(R.id.related_row_three_tv_time)
    TextView rowThreeTime;
    @BindView(R.id.related_row_three_tv_comment_num)
    TextView rowThreeViewCount;
    @BindView(R.id.related_row_three_tv_tag)
    TextView rowThreeTag;
    @BindView(R.id.related_row_three_iv_img)
    ImageView rowThreeImg;
    @BindView(R.id.related_row_three_iv_center_play)
    ImageView rowThreePlay;

    public NewsDetailRelatedView(Context context) {
        this(context, null);
    }

    public NewsDetailRelatedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so every instance inflates and binds its views when it is
     * constructed.
     */
    public NewsDetailRelatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's views as children of this
        // LinearLayout, which ButterKnife.bind then searches by id.
        inflate(mContext, R.layout.item_news_detail_related, this);
        ButterKnife.bind(this, this);

        // Must follow the bind call, because initListener sets listeners on the row containers,
        // which are null until bound.
        initListener();
    }

    /**
     * Fills row i from item i for i = 0, 1 and 2, and ignores any items past the third.
     */
    public void setRowData(List<TimeLineData> timeLineData) {
        // If ListUtils.isEmpty reports the list empty, the method returns before touching any
        // view, so the rows keep whatever they showed before.
        if(ListUtils.isEmpty(timeLineData)) return;

        // Tag labels are hidden on every non-empty call; no code here makes them visible again.
        rowOneTag.setVisibility(GONE);
        rowTwoTag.setVisibility(GONE);
        rowThreeTag.setVisibility(GONE);
        // The first row needs no size check because the list is known to be non-empty here. A null
        // first entry hides the row.
        if (timeLineData.get(0) != null) {
            String time = timeLineData.get(0).published_at;
            relatedOne.setVisibility(VISIBLE);
            rowOneTitle.setText(timeLineData.get(0).title);
            rowOneAuthor.setText(timeLineData.get(0).media_account.data.title);
            // substring(5) drops the first five characters of published_at, so the value must be
            // at least five characters long; a 16-character value shows its last 11.
            rowOneTime.setText(time.substring(5));
            // The count is followed by a space and the view_count string resource, so 35 gives "35
            // " plus that text.
            rowOneViewCount.setText(timeLineData.get(0).view_count + " " + UIUtils.getString(R.string.view_count));
            // Only items with type 4 get the centered play icon. Every other type hides it, which
            // also resets a row left over from an earlier call.
            if (timeLineData.get(0).type == 4) {
                rowOnePlay.setVisibility(VISIBLE);
            } else {
                rowOnePlay.setVisibility(GONE);
            }
            // Only the first thumbnail's src is used. With no thumbnails, url stays empty and is
            // still passed to GlideUtils.load.
            String url = "";
            if (!ListUtils.isEmpty(timeLineData.get(0).thumbnails)) {
                url = timeLineData.get(0).thumbnails.get(0).src;
            }
            GlideUtils.load(mContext, url, rowOneImg, 0);
        } else {
            relatedOne.setVisibility(GONE);
        }

        // Both the size check and the null check hide the row, so a two-item list shows rows one
        // and two and hides row three.
        if (timeLineData.size() > 1 && timeLineData.get(1) != null) {
            String time = timeLineData.get(1).published_at;
            relatedTwo.setVisibility(VISIBLE);
            rowTwoTitle.setText(timeLineData.get(1).title);
            rowTwoAuthor.setText(timeLineData.get(1).media_account.data.title);
            rowTwoTime.setText(time.substring(5));
            rowTwoViewCount.setText(timeLineData.get(1).view_count + " " + UIUtils.getString(R.string.view_count));
            if (timeLineData.get(1).type == 4) {
                rowTwoPlay.setVisibility(VISIBLE);
            } else {
                rowTwoPlay.setVisibility(GONE);
            }
            String url = "";
            if (!ListUtils.isEmpty(timeLineData.get(1).thumbnails)) {
                url = timeLineData.get(1).thumbnails.get(0).src;
            }
            GlideUtils.load(mContext, url, rowTwoImg, 0);
        } else {
            relatedTwo.setVisibility(GONE);
        }

        if (timeLineData.size() > 2 && timeLineData.get(2) != null) {
            String time = timeLineData.get(2).published_at;
            relatedThree.setVisibility(VISIBLE);
            rowThreeTitle.setText(timeLineData.get(2).title);
            rowThreeAuthor.setText(timeLineData.get(2).media_account.data.title);
            rowThreeTime.setText(time.substring(5));
            rowThreeViewCount.setText(timeLineData.get(2).view_count + " " + UIUtils.getString(R.string.view_count));
            if (timeLineData.get(2).type == 4) {
                rowThreePlay.setVisibility(VISIBLE);
            } else {
                rowThreePlay.setVisibility(GONE);
            }
            String url = "";
            if (!ListUtils.isEmpty(timeLineData.get(2).thumbnails)) {
                url = timeLineData.get(2).thumbnails.get(0).src;
            }
            GlideUtils.load(mContext, url, rowThreeImg, 0);
        } else {
            relatedThree.setVisibility(GONE);
        }
    }

    /**
     * Each container reports its fixed index, 0, 1 or 2, which matches the list position
     * setRowData used for that row.
     */
    private void initListener() {
        relatedOne.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the row is clicked. The index is then delivered
                // through UIUtils.postTaskDelay with a delay argument of 200, not inside the click
                // callback itself.
                if (mRowClickListener != null) {
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            mRowClickListener.onRowClick(0);
                        }
                    }, 200);
                }
            }
        });

        relatedTwo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRowClickListener != null) {
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            mRowClickListener.onRowClick(1);
                        }
                    }, 200);
                }
            }
        });

        relatedThree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRowClickListener != null) {
                    UIUtils.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            mRowClickListener.onRowClick(2);
                        }
                    }, 200);
                }
            }
        });
    }

    /**
     * 点击监听
     */
    private OnRowClickListener mRowClickListener;
    /**
     * Callback for row taps; position is the row index, 0 to 2.
     */
    public interface OnRowClickListener {
        void onRowClick(int position);
    }

    /**
     * Can be called before or after setRowData, since the field is read only when a click happens.
     * Passing null stops further callbacks from being scheduled.
     */
    public void setOnRowClickListener( OnRowClickListener listener) {
        mRowClickListener = listener;
    }

}
