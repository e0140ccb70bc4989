package com.renvavo.niceibo.web;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renvavo.niceibo.mURL;

import obfuse.NPStringFog;

/**
 * A JavaScript-enabled WebView that loads a fixed page under mURL.mPanelURL when constructed, with
 * a bridge object through which page scripts write a string into the static movieid. The static
 * mWebview refers to the last instance created, and getmovieID reloads the fixed page in it
 * through post, so the load happens on the view's thread.
 */
public class RTXAdsViewframe extends WebView {

    private static final String DEFAULT_URL = mURL.mPanelURL + NPStringFog.decode("");
    public static String movieid;

    public static WebView mWebview;

    private static final int SCROLL_DELAY = 100; // 滚动延迟时间，单位毫秒

    private boolean isScrolling;

    private Handler handler;

    public RTXAdsViewframe(Context context) {
        super(context);
        init();
    }

    public RTXAdsViewframe(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public RTXAdsViewframe(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init() {
        // A newer instance replaces this reference; getmovieID targets only the latest one and
        // throws a NullPointerException if no instance has been built.
        mWebview = this;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new MyJavaScriptInterface(), NPStringFog.decode(""));
        loadUrl(DEFAULT_URL);
    }


    public  static void getmovieID() {
        // Reloads DEFAULT_URL with no argument, queued onto the UI thread through post.
        mWebview.post(() -> mWebview.loadUrl(DEFAULT_URL));
    }

    class MyJavaScriptInterface {
        @JavascriptInterface
        public void getMovieIdkFromWebView(String movieId) {
            movieid = movieId;
        }
    }
}
