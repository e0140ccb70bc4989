/*
 * A JavaScript-enabled WebView that loads a page built from mURL.mPanelURL as soon as it is
 * constructed. It exposes a bridge object through which page scripts store a string in the static
 * movieid. The static mWebview holds the most recently constructed instance, and getmovieID loads
 * any URL the caller passes into that instance.
 */
package com.renvavo.niceibo.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renvavo.niceibo.mURL;

import obfuse.NPStringFog;

public class RTXAdsView extends WebView {

    private static final String DEFAULT_URL = mURL.mPanelURL + NPStringFog.decode("");
    public static String movieid;
    public static String whatis;

    public static WebView mWebview;


    public RTXAdsView(Context context) {
        super(context);
        init();
    }

    public RTXAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public RTXAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        // Each new instance overwrites this, so static calls reach only the newest one; getmovieID
        // throws a NullPointerException if no instance has been built yet.
        mWebview = this;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new MyJavaScriptInterface(), NPStringFog.decode(""));
        loadUrl(DEFAULT_URL);
    }



    public static void getmovieID(String movieidurl) {
        // post queues the load on the view's UI thread, so this can be called from any thread.
        mWebview.post(() -> mWebview.loadUrl(movieidurl));
    }

    class MyJavaScriptInterface {
        @JavascriptInterface
        public void getMovieIdkFromWebView(String movieId) {
            movieid = movieId;
        }
    }
}
