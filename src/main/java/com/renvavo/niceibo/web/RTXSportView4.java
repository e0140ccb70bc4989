package com.renvavo.niceibo.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renvavo.niceibo.mURL;

import obfuse.NPStringFog;

/**
 * A JavaScript-enabled WebView that loads a fixed page under mURL.mPanelURL on construction and
 * exposes a bridge that writes a string from page scripts into the static movieid. The static
 * mWebview tracks the last instance built, and getmovieID reloads the fixed page there.
 * scrollToBottom defers a jump to the page's bottom by 30 ms through a Handler on the main looper.
 */
public class RTXSportView4 extends WebView {

    private static final String DEFAULT_URL = mURL.mPanelURL + NPStringFog.decode("");
    public static String movieid;

    public static WebView mWebview;


    private static final int SCROLL_DELAY = 30; // 滚动延迟时间，单位毫秒

    private boolean isScrolling;

    // Handler 对象
    private Handler handler;

    public RTXSportView4(Context context) {
        super(context);
        init();
    }

    public RTXSportView4(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public RTXSportView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Posts one delayed pageDown(true), which goes to the very bottom rather than one page down,
     * and marks isScrolling true until that runnable finishes.
     */
    public void scrollToBottom() {
        isScrolling = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageDown(true);
                isScrolling = false;
            }
        }, SCROLL_DELAY);
    }


    private void init() {
        // Newer instances overwrite this, so getmovieID reaches only the latest one and throws a
        // NullPointerException before the first exists.
        mWebview = this;
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new MyJavaScriptInterface(), NPStringFog.decode(""));
        // Main-looper Handler created ahead of loadUrl, so scrollToBottom's delayed work runs on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());
        loadUrl(DEFAULT_URL);
    }



    public  static void getmovieID() {
        // Always reloads DEFAULT_URL, queued onto the UI thread.
        mWebview.post(() -> mWebview.loadUrl(DEFAULT_URL));
    }

    class MyJavaScriptInterface {
        @JavascriptInterface
        public void getMovieIdkFromWebView(String movieId) {
            movieid = movieId;
        }
    }
}
