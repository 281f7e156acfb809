/*
 * Shows one post's detail, with its header, tag bar, related posts and comment list, on top of
 * DetailBaseActivity, which supplies the views, presenter, post hash and channel code used here.
 * Requests go out through mPresenter, and the results come back through the on...Success and
 * on...Failed callbacks. The timeline-detail callback stores the reader status and media account,
 * which the follow click, the collection result and the report sheet read later. Related posts
 * pile up in mRelatedData, and row clicks index into it. One dialog field holds whichever bottom
 * sheet was opened last, and a successful comment dismisses that sheet.
 */
package cn.evlarel.changzhouhao.module.home.newsdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.event.LoginCloseEvent;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.common.utils.statusbar.Eyes;
import cn.evlarel.changzhouhao.common.widgets.NewsDetailHeaderView;
import cn.evlarel.changzhouhao.common.widgets.NewsDetailRelatedView;
import cn.evlarel.changzhouhao.common.widgets.NewsDetailTagView;
import cn.evlarel.changzhouhao.module.home.detail.DetailBaseActivity;
import cn.evlarel.changzhouhao.module.home.image.ImageViewPagerActivity;
import cn.evlarel.changzhouhao.module.home.report.ReportActivity;
import cn.evlarel.changzhouhao.module.home.video.VideoDetailActivity;
import cn.evlarel.changzhouhao.module.home.webview.WebViewActivity;
import cn.evlarel.changzhouhao.network.model.FollowResponse;
import cn.evlarel.changzhouhao.network.model.LikeResponse;
import cn.evlarel.changzhouhao.network.model.PostCollectionResponse;
import cn.evlarel.changzhouhao.network.model.PostCommentResponse;
import cn.evlarel.changzhouhao.network.model.entity.NewsDetail;
import cn.evlarel.changzhouhao.network.model.entitys.MetasGallery;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineData;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the base detail screen from presenter callbacks and turns clicks on the tag bar, related
 * rows, toolbar and bottom sheets into presenter calls or new activities.
 */
public class NewsDetailActivity extends DetailBaseActivity {

    @BindView(R.id.detail_collection)
    ImageView mIvCollection;
    @BindView(R.id.detail_setting_more)
    ImageView mIvSettingMore;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_user)
    LinearLayout mLlUser;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_author)
    TextView mTvAuthor;

    /**
     * Replaced each time the report or comment sheet is built, so it always refers to the most
     * recent sheet, whichever kind it is.
     */
    private BottomSheetDialog dialog;
    /**
     * Starts as an empty bean rather than null, so the report sheet and the collection result can
     * read or write it before the timeline detail has arrived.
     */
    private TimeLineDetail.TimeLineDetailBean.ReaderStatusBean mReaderStatus = new TimeLineDetail.TimeLineDetailBean.ReaderStatusBean();
    /**
     * Stays null until a timeline detail with a media account arrives; until then a follow click
     * does nothing.
     */
    private TimeLineDetail.TimeLineDetailBean.MediaAccountBean.MediaAccountDataBean mMediaAccountData;

    /**
     * Only ever appended to and never cleared, so a related-row position is an index into
     * everything received so far.
     */
    private List<TimeLineData> mRelatedData = new ArrayList<>();

    @Override
    protected int getViewContentViewId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after the base setup, so this grey status bar colour is the one left on screen.
        Eyes.setStatusBarColor(this, UIUtils.getColor(R.color.status_color_grey));
    }

    @Override
    public void initListener() {
        super.initListener();

        // The cast assumes the base class gave the comment list a LinearLayoutManager.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) mRvComment.getLayoutManager();
        mRvComment.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Read on each change, once the header's info block has been laid out.
                int llInfoBottom = mHeaderView.mLlInfo.getBottom();
                int position = layoutManager.findFirstVisibleItemPosition();
                View firstVisiableChildView = layoutManager.findViewByPosition(position);
                int itemHeight = firstVisiableChildView.getHeight();
                // Estimates the scroll offset by treating every row as being as tall as the first
                // visible one. For example, at position 2 with a height of 300 and a top of -50,
                // the result is 2*300+50 = 650. At the top of the list, position 0 with a top of 0
                // gives 0, which keeps the bar hidden.
                int scrollHeight = (position) * itemHeight - firstVisiableChildView.getTop();
                Logger.i("scrollHeight: " + scrollHeight);
                Logger.i("llInfoBottom: " + llInfoBottom);
                // The compact author bar appears only once the estimated scroll is past the bottom
                // of the header's info block, for example 650 against 400.
                mLlUser.setVisibility(scrollHeight <= llInfoBottom ? View.GONE : View.VISIBLE);
            }
        });

        mHeaderView.setOnHeaderFollowClickListener(new NewsDetailHeaderView.OnHeaderFollowClickListener() {
            @Override
            public void onFollowClick() {
                if (mMediaAccountData != null) {
                    // An is_default of 1 marks the default account, which gets a warning instead
                    // of a follow request.
                    if (mMediaAccountData.is_default != 1) {
                        mPresenter.setFollow(mMediaAccountData.hash_id);
                    } else {
                        ToastUtils.showWarning("默认媒体号无需操作。");
                    }
                }
            }
        });
        mTagView.setOnBtnClickListener(new NewsDetailTagView.OnBtnClickListener() {
            @Override
            public void onBtnClick(int position, View v) {
                // Tag-bar positions are 0 for like and 1 for collect, both sent for the current
                // post; position 2 only shows a toast.
                switch (position) {
                    case 0:
                        mPresenter.postNewsLike(mHashId);
                        break;
                    case 1:
                        mPresenter.postNewsCollection(mHashId);
                        break;
                    case 2:
                        ToastUtils.showSuccess("分享成功");
                        break;

                }
            }
        });

        mRelatedView.setOnRowClickListener(new NewsDetailRelatedView.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                TimeLineData timeLineData = mRelatedData.get(position);
                Intent intent = null;
                // Types 3, 6, 7 and 8 only show a toast and return before startActivity, and other
                // types do nothing.
                switch (timeLineData.type) {
                    case 1:
                        intent = new Intent(NewsDetailActivity.this, NewsDetailActivity.class);
                        intent.putExtra("channelCode", mChannelCode);
                        intent.putExtra("position", position);
                        intent.putExtra("hashId", timeLineData.hash_id);
                        break;
                    case 2:
                        // Builds parallel URL and title lists, so entry i of each describes the
                        // same gallery image; the viewer opens at image 0.
                        List<MetasGallery> galleryList = timeLineData.metas.gallery;
                        ArrayList<String> urls = new ArrayList<>();
                        ArrayList<String> titles = new ArrayList<>();
                        for (int i = 0; i < galleryList.size(); i++) {
                            urls.add(i, galleryList.get(i).src);
                            titles.add(i, galleryList.get(i).title);
                        }
                        intent = new Intent(NewsDetailActivity.this, ImageViewPagerActivity.class);
                        intent.putExtra("position", 0);
                        intent.putExtra("mHashId", timeLineData.hash_id);
                        intent.putStringArrayListExtra("mImageUrls", urls);
                        intent.putStringArrayListExtra("mImageTitles", titles);
                        intent.putExtra("mCommentCount", timeLineData.comment_count);
                        intent.putExtra("mLikeCount", timeLineData.like_count);
                        break;
                    case 3:
                        ToastUtils.showSuccess("直播功能开发中");
                        return;
                    case 4:
                        intent = new Intent(NewsDetailActivity.this, VideoDetailActivity.class);
                        intent.putExtra("channelCode", mChannelCode);
                        intent.putExtra("position", position);
                        intent.putExtra("hashId", timeLineData.hash_id);
                        break;
                    case 5:
                        intent = new Intent(NewsDetailActivity.this, WebViewActivity.class);
                        intent.putExtra("url", timeLineData.metas.out_link);
                        break;
                    case 6:
                        ToastUtils.showSuccess("暂无专题功能");
                        return;
                    case 7:
                        ToastUtils.showSuccess("小视频");
                        return;
                    case 8:
                        ToastUtils.showSuccess("为您推荐");
                        return;
                    default:
                        return;
                }

                // A type that leaves intent unset has already returned, so intent is set whenever
                // this line runs.
                startActivity(intent);
            }
        });

    }

    @Override
    public void onGetNewsDetailSuccess(NewsDetail newsDetail) {
        // The state view switches to the content only when the header reports that its web content
        // has finished loading.
        mHeaderView.setDetail(newsDetail, new NewsDetailHeaderView.LoadWebListener() {
            @Override
            public void onLoadFinished() {
                mStateView.showContent();
            }
        });

        // Hidden on each new detail; the scroll listener shows it again once the info block is
        // scrolled past.
        mLlUser.setVisibility(View.GONE);
        // Avatar and name are set only when media_user is present; otherwise the views keep their
        // previous values.
        if (newsDetail.media_user != null) {
            GlideUtils.loadCircle(this, newsDetail.media_user.avatar_url, mIvAvatar, 0);
            mTvAuthor.setText(newsDetail.media_user.screen_name);
        }
    }

    @Override
    public void onGetTimeLineDetailSuccess(TimeLineDetail timeLineDetail) {
        // Until this runs, showReportDialog and onPostNewsCollectionSuccess see an empty reader
        // status, with nothing liked or collected.
        mReaderStatus = timeLineDetail.data.reader_status;

        mHeaderView.setPostDetail(timeLineDetail, new NewsDetailHeaderView.LoadWebListener() {
            @Override
            public void onLoadFinished() {
                mStateView.showContent();
            }
        });

        mTagView.setTagData(timeLineDetail.data);

        // The count badge shows only for a positive count; "" + turns the int into text.
        if (timeLineDetail.data.comment_count > 0) {
            mTvCommentCount.setVisibility(View.VISIBLE);
            mTvCommentCount.setText("" + timeLineDetail.data.comment_count);
        } else {
            mTvCommentCount.setVisibility(View.GONE);
        }

        mLlUser.setVisibility(View.GONE);
        if (timeLineDetail.data.media_account != null) {
            GlideUtils.loadCircle(this, timeLineDetail.data.media_account.data.avatar, mIvAvatar, 0);
            mTvAuthor.setText(timeLineDetail.data.media_account.data.title);

            // Kept for the follow click, which needs the hash_id and is_default of this account.
            mMediaAccountData = timeLineDetail.data.media_account.data;
        }
    }

    @Override
    public void onPostNewsCommentSuccess(PostCommentResponse.PostCommentDataBean postCommentData) {
        // Dismisses whatever sheet the dialog field holds, which is the comment sheet unless
        // another sheet was opened after it.
        dialog.dismiss();
        ToastUtils.showSuccess("评论成功，审核中...");
    }

    @Override
    public void onPostNewsCommentFailed() {
        ToastUtils.showWarning("评论提交失败");
    }

    @Override
    public void onPostNewsCollectionSuccess(PostCollectionResponse.PostCollectionDataBean postCollectionData) {
        // Index 1 matches the tag bar's collect position, just as the like result uses 0.
        mTagView.setIcon(1);
        // Kept in step with the server so the next report sheet shows the right collect icon.
        mReaderStatus.collect_status = postCollectionData.collect_state;
        if (postCollectionData.collect_state == 1) {
            ToastUtils.showSuccess(postCollectionData.message);

            // The sticky event goes out only when the post ended up collected (state 1), not when
            // collection was removed.
            postCollectEvent();

        } else {
            ToastUtils.showWarning(postCollectionData.message);
        }
    }

    @Override
    public void onPostNewsCollectionFailed() {
        ToastUtils.showError("收藏提交失败");
    }

    @Override
    public void onSetFollowSuccess(FollowResponse.FollowDataBean followData) {
        ToastUtils.showSuccess(followData.message);
    }

    @Override
    public void onSetFollowFailed(String message) {
        ToastUtils.showError(message);
    }

    @Override
    public void onGetRelatedSuccess(List<TimeLineData> timeLineData) {
        // Appends rather than replaces, so a second result adds rows after the first and the full
        // list is handed back to the view.
        mRelatedData.addAll(timeLineData);
        mRelatedView.setRowData(mRelatedData);
    }

    @Override
    public void onGetRelatedFailed() {
        ToastUtils.showError("未获取到相关新闻");
    }

    @Override
    public void onPostNewsLikeSuccess(LikeResponse.LikeDataBean likeData) {
        mTagView.setIcon(0);

        // The server message is shown as a success when the post ends up liked (state 1) and as a
        // warning otherwise.
        if (likeData.like_state == 1) {
            ToastUtils.showSuccess(likeData.message);
        } else {
            ToastUtils.showWarning(likeData.message);
        }
    }

    @Override
    public void onPostNewsLikeFailed() {
        ToastUtils.showError("点赞失败。");
    }

    @OnClick({R.id.iv_back, R.id.write_comment_tv, R.id.detail_setting_more, R.id.detail_collection})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回
                postVideoEvent(false);
                break;

            case R.id.write_comment_tv:
                //弹窗评论
                showCommentDialog();
                break;

            case R.id.detail_setting_more:
                //更多
                showReportDialog();
                break;

            //收藏
            case R.id.detail_collection:
                // The toolbar icon sends the same collection request as tag position 1 and the
                // report sheet's collect row.
                mPresenter.postNewsCollection(mHashId);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        postVideoEvent(false);
    }

    private void showReportDialog() {

        // A new sheet is built on every open and overwrites the dialog field.
        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View reportView = LayoutInflater.from(this).inflate(
                R.layout.dialog_report_layout, null);

        LinearLayout collect = reportView.findViewById(R.id.dialog_collect_ll);
        ImageView collectImg = reportView.findViewById(R.id.dialog_collect_iv);
        LinearLayout share = reportView.findViewById(R.id.dialog_share_ll);
        LinearLayout report = reportView.findViewById(R.id.dialog_report_ll);
        TextView cancel = reportView.findViewById(R.id.dialog_report_cancel_tv);

        // Before the detail has loaded, mReaderStatus shows the post as not collected.
        if (mReaderStatus.collect_status == 1) {
            collectImg.setImageResource(R.drawable.icon_dialog_collect_on);
        } else {
            collectImg.setImageResource(R.drawable.icon_dialog_collect);
        }


        dialog.setContentView(reportView);

        // The parent exists only after setContentView has run, and BottomSheetBehavior is looked
        // up from that container.
        View parent = (View) reportView.getParent();

        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

        // measure(0, 0) measures unspecified in both directions, giving the layout's natural
        // height, which then becomes the peek height so the whole sheet shows when it opens.
        reportView.measure(0, 0);

        behavior.setPeekHeight(reportView.getMeasuredHeight());

        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The result arrives in onPostNewsCollectionSuccess, which updates the icon, the
                // stored status and the toast.
                mPresenter.postNewsCollection(mHashId);

                dialog.dismiss();
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showSuccess("分享成功");
                dialog.dismiss();
            }
        });
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsDetailActivity.this, ReportActivity.class);
                // The report screen receives the current post's hash under "hashId".
                intent.putExtra("hashId", mHashId);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();//显示对话框
    }

    private void showCommentDialog() {

        dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        View commentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_comment_layout, null);

        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);

        dialog.setContentView(commentView);
        // let the dialog window take focus and input method
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        //主动弹出软键盘
        commentText.setFocusableInTouchMode(true);
        commentText.requestFocus();

        // The runnable runs after this method has finished and dialog.show() has been called, so
        // the keyboard request reaches a visible, focused field 100 ms later.
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) commentText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(commentText, 0);
            }
        }, 100);

        View parent = (View) commentView.getParent();

        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

        commentView.measure(0, 0);

        behavior.setPeekHeight(commentView.getMeasuredHeight());

        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Text is trimmed first, so empty or whitespace-only input gets the error toast
                // and no request; the sheet stays open until the comment succeeds.
                String commentContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(commentContent)) {
                    mPresenter.postNewsComment(mHashId, commentContent);
                } else {
                    ToastUtils.showError("评论内容不能为空");
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The colour checks the raw length, so "abc" turns the button orange and "ab"
                // leaves it grey; this colour has no effect on whether the click sends the
                // comment.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialog.show();//显示对话框
    }

    //收藏登录闭环
    private void postCollectEvent() {
        // A sticky post keeps the "collect" event stored for subscribers that register after it is
        // sent.
        LoginCloseEvent event = new LoginCloseEvent();
        event.setEventType("collect");
        EventBus.getDefault().postSticky(event);
    }
}
