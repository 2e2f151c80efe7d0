package com.beltetia.kuaidian.aitucao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows a piece of HTML (a goods or post description) the server sent as text.
 */
public class HtmlContentWebView extends WebView {

    public HtmlContentWebView(Context context) {
        super(context);
    }

    public HtmlContentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlContentWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
