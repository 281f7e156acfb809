/*
 * Fills the top of a detail page from either of two models, a news article or a timeline post,
 * putting the title, the author's round avatar and name, a source or publish time, and the HTML
 * body into views inflated from one layout. Both setters end in loadContent, which renders the
 * body in a WebView and calls the caller's listener when the page finishes; the follow button only
 * forwards taps to the listener set here.
 */
package cn.evlarel.changzhouhao.common.widgets;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.network.model.entity.NewsDetail;
import cn.evlarel.changzhouhao.network.model.entitys.TimeLineDetail;

/**
 * 新闻详情页头部：标题、作者信息（含关注按钮）和网页正文
 */
public class NewsDetailHeaderView extends LinearLayout {

    /**
     * The author block under the title. The detail screen shows its compact author bar once this
     * block has scrolled away.
     */
    public LinearLayout mLlInfo;
    private final TextView mTvTitle;
    private final ImageView mIvAvatar;
    private final TextView mTvAuthor;
    private final TextView mTvTime;
    private final WebView mWebView;
    /**
     * May be null; a tap on follow with no listener does nothing.
     */
    private OnHeaderFollowClickListener mFollowClickListener;

    public interface LoadWebListener {
        void onLoadFinished();
    }

    public interface OnHeaderFollowClickListener {
        void onFollowClick();
    }

    public NewsDetailHeaderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with this view as root puts the layout's views inside the header, which is why
        // findViewById reaches them.
        inflate(context, R.layout.header_news_detail, this);
        mLlInfo = findViewById(R.id.header_ll_info);
        mTvTitle = findViewById(R.id.header_tv_title);
        mIvAvatar = findViewById(R.id.header_iv_avatar);
        mTvAuthor = findViewById(R.id.header_tv_author);
        mTvTime = findViewById(R.id.header_tv_time);
        mWebView = findViewById(R.id.header_wv_content);
        findViewById(R.id.header_tv_follow).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFollowClickListener != null) {
                    mFollowClickListener.onFollowClick();
                }
            }
        });
    }

    public void setOnHeaderFollowClickListener(OnHeaderFollowClickListener listener) {
        mFollowClickListener = listener;
    }

    public void setDetail(NewsDetail detail, LoadWebListener listener) {
        mTvTitle.setText(detail.title);
        // Without media_user the avatar and author keep whatever they showed before.
        if (detail.media_user != null) {
            GlideUtils.loadCircle(getContext(), detail.media_user.avatar_url, mIvAvatar, 0);
            mTvAuthor.setText(detail.media_user.screen_name);
        }
        // For news the source string fills the time slot; posts put their publish time there.
        mTvTime.setText(detail.source);
        loadContent(detail.content, listener);
    }

    public void setPostDetail(TimeLineDetail detail, LoadWebListener listener) {
        TimeLineDetail.TimeLineDetailBean data = detail.data;
        mTvTitle.setText(data.title);
        if (data.media_account != null) {
            // The avatar and name come from media_account.data, which must be present whenever
            // media_account is.
            GlideUtils.loadCircle(getContext(), data.media_account.data.avatar, mIvAvatar, 0);
            mTvAuthor.setText(data.media_account.data.title);
        }
        mTvTime.setText(data.published_at);
        loadContent(data.content, listener);
    }

    private void loadContent(String html, final LoadWebListener listener) {
        // A new client replaces the previous one on each load, so only the latest listener is
        // called.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.onLoadFinished();
                }
            }
        });
        // With no base URL the HTML is loaded as about:blank, so relative addresses inside it do
        // not resolve.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
