/*
 * Shows one of five fixed web pages in a WebView under a colored title bar, chosen by the string
 * extra "a" of the starting intent. onCreate reads that extra before initView, which picks the
 * title and URL and installs the WebViewClient and WebChromeClient subclasses. When a page asks
 * for a full-screen custom view, the chrome client swaps the WebView for customViewContainer and
 * swaps it back on hide. It tracks the shown view in mCustomView and its callback in
 * customViewCallback. The back key first leaves such a view, then steps back in WebView history,
 * and otherwise goes to the superclass; onStop also leaves the view.
 */
package com.beltetia.kuaidian.aitucao.activity;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltetia.kuaidian.aitucao.R;

/**
 * 类名称：XieYiActivity
 * 类描述：协议
 */
public class XieYiActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.left_return)
    ImageView leftReturn;
    @Bind(R.id.rl_left_return)
    RelativeLayout rlLeftReturn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right1)
    TextView tvRight1;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_home_left)
    ImageView ivHomeLeft;
    @Bind(R.id.rl_left)
    RelativeLayout rlLeft;
    @Bind(R.id.rl_tou)
    RelativeLayout rlTou;
    /**
     * Set from the "a" extra; initView calls equals on it, so the starting intent must carry that
     * extra.
     */
    String pageType;
    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.customViewContainer)
    FrameLayout customViewContainer;
    @Bind(R.id.webView)
    WebView webView;

    private WebChromeClient.CustomViewCallback customViewCallback;
    private View mCustomView;
    private myWebChromeClient mWebChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        ButterKnife.bind(this);
        pageType = getIntent().getStringExtra("a");
        initView();
        setListener();
    }

    private void setListener() {
        rlLeftReturn.setOnClickListener(this);
    }
    private void initView() {
        setTitleColorToolbar();
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT) {// 4.4及以上版本显示顶部占位栏
            rlTou.setVisibility(View.VISIBLE);
            rlTou.setBackgroundResource(R.color.title);
        }
        ColorStateList csl =getBaseContext().getResources().getColorStateList(R.color.white);
        if (csl!=null) {
            title.setTextColor(csl);
        }
        rlHead.setBackgroundResource(R.color.title);
        // The values "1" to "4" each pick a fixed page; any other string, such as "5", falls to
        // the last branch.
        if (pageType.equals("1")) {
            title.setText("用户协议");
            webView.loadUrl("http://www.app-site.example/app/itucao/userinfo.html");
        } else if (pageType.equals("2")) {
            title.setText("草粉指引");
            webView.loadUrl("http://www.app-site.example/app/itucao/userhelp.html");
        } else if (pageType.equals("3")) {
            title.setText("评价有奖");
            webView.loadUrl("http://www.app-site.example/app/itucao/comAward.html");
        }else if (pageType.equals("4")) {//规则
            title.setText("使用规则");
            webView.loadUrl("http://www.app-site.example/app/itucao/rule.html");
        } else{
            title.setText("我要赚积分");
            webView.loadUrl("http://www.app-site.example/app/itucao/integrate.html");
        }
        leftReturn.setVisibility(View.VISIBLE);
        leftReturn.setBackgroundResource(R.mipmap.arrow_left_my);

        myWebViewClient mWebViewClient = new myWebViewClient();
        webView.setWebViewClient(mWebViewClient);

        mWebChromeClient = new myWebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        // 启用应用缓存
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);// 设置出现缩放工具

        webView.getSettings().setSaveFormData(true);
    }

    /**
     * True while the chrome client is showing a full-screen view, until onHideCustomView clears
     * mCustomView.
     */
    public boolean inCustomView() {
        return (mCustomView != null);
    }

    /**
     * Goes through the chrome client so the container swap is undone and the page's callback is
     * told the view is gone.
     */
    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause so the WebView can pause its own work while the activity is in the
        // background; onResume resumes it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // A full-screen view still shown when the activity stops is taken down here, so it does
        // not stay in the container.
        if (inCustomView()) {
            hideCustomView();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (inCustomView()) {
                hideCustomView();
                return true;
            }
            // mCustomView is already null at this point. Back then walks the WebView history until
            // the first page, after which the key goes to the superclass.
            if ((mCustomView == null) && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    class myWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 在WebView中响应连接
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
    class myWebChromeClient extends WebChromeClient {
        /**
         * Inflated on the first request and reused afterwards.
         */
        private View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation,
                                     WebChromeClient.CustomViewCallback callback) {
            // The requested orientation is ignored; both overloads share the same handling.
            onShowCustomView(view, callback);
        }
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The view and callback are kept so onHideCustomView and the back key can undo the
            // swap later.
            mCustomView = view;
            webView.setVisibility(View.GONE);
            customViewContainer.setVisibility(View.VISIBLE);
            customViewContainer.addView(view);
            customViewCallback = callback;

        }
        @Override
        public View getVideoLoadingProgressView() {
            if (mVideoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(XieYiActivity.this);
                mVideoProgressView = inflater.inflate(R.layout.video_progress, null, false);
            }
            return mVideoProgressView;

        }
        @Override
        public void onHideCustomView() {
            // super runs before the null check, so it is called even when no custom view is shown.
            super.onHideCustomView();
            if (mCustomView == null) {
                return;
            } else {
                webView.setVisibility(View.VISIBLE);
                customViewContainer.setVisibility(View.GONE);
                // Hide the custom view.
                mCustomView.setVisibility(View.GONE);
                // Remove the custom view from its container.
                customViewContainer.removeView(mCustomView);
                // The page is told the view is gone before mCustomView is cleared, so inCustomView
                // stays true until the swap is fully undone.
                customViewCallback.onCustomViewHidden();
                mCustomView = null;
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Only the title bar's back area is registered in setListener, so that is the only id
        // handled here.
        switch (v.getId()) {
            case R.id.rl_left_return:// 标题栏返回
                finish();
                break;
        }
    }
}
