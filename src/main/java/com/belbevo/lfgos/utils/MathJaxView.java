/*
 * Shows text in a WebView as an HTML page that loads the MathJax script from the network, so
 * formulas are typeset only once that script can be fetched. init turns on JavaScript, which the
 * script needs. Each setText stores the raw text for getText and reloads the whole page.
 */
package com.belbevo.lfgos.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows a text with TeX formulas (\( .. \), $$ .. $$) typeset by MathJax in a WebView.
 */
public class MathJaxView extends WebView {

    private static final String MATHJAX_URL = "https://cdnjs.cloudflare.com/ajax/libs/mathjax/2.7.5/MathJax.js?config=TeX-AMS_HTML";

    private String text;

    public MathJaxView(Context context) {
        super(context);
        init();
    }

    public MathJaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Transparent so the parent's background shows behind the page.
        setBackgroundColor(Color.TRANSPARENT);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // The text goes into the body as HTML, so tags in it are rendered, and null gives an empty
        // body. The config adds $..$ and \(..\) as inline math delimiters.
        String html = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width\"/>"
                + "<script type=\"text/x-mathjax-config\">MathJax.Hub.Config({tex2jax: {inlineMath: [['$','$'],['\\\\(','\\\\)']]}});</script>"
                + "<script type=\"text/javascript\" src=\"" + MATHJAX_URL + "\"></script>"
                + "</head><body>" + (text == null ? "" : text) + "</body></html>";
        loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
    }
}
