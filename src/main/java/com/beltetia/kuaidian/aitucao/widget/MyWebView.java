/*
 * A WebView that every constructor sets up with JavaScript and DOM storage on, plus a
 * WebViewClient that reports to the listener. The client calls onPageLoaded when a page finishes
 * and onPageError when the main frame fails. evaluateScript runs script in the current page
 * through a javascript: URL.
 */
package com.beltetia.kuaidian.aitucao.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view with JavaScript on, pages opening inside it, and a listener told when a page has
 * loaded or failed. evaluateScript runs script in the page shown.
 */
public class MyWebView extends WebView {

    private PageListener listener;

    public MyWebView(Context context) {
        super(context);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Installing a WebViewClient keeps link navigation loading inside this view instead of
        // handing it to another app.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The listener is read when the event fires, so one set after construction still
                // receives it.
                if (listener != null) {
                    listener.onPageLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors from subresources such as images are ignored, so only a main-frame
                // failure, or a call with no request, reaches the listener.
                if (listener != null && (request == null || request.isForMainFrame())) {
                    listener.onPageError();
                }
            }
        });
    }

    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    public void evaluateScript(String script) {
        // The script runs in the page currently loaded, and its result is not returned to the
        // caller.
        loadUrl("javascript:" + script);
    }

    public interface PageListener {
        void onPageLoaded();

        void onPageError();
    }
}
