/*
 * Hosts a single WebView with JavaScript turned on. The page is loaded in initData, after initView
 * has found and set up the view, and Back walks the page history before it leaves the screen.
 */
package cn.evlarel.changzhouhao.module.home.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.base.BasePresenter;

/**
 * Shows the page at the "url" extra; links open in the same view.
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Each Back press steps one page back in the WebView's history; only when there is no
        // earlier page does it close the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
