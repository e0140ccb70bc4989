package com.renvavo.niceibo.web;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.renvavo.niceibo.mURL;

import obfuse.NPStringFog;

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

    }

    public RTXSportView4(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    public RTXSportView4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    static native Handler access$000(RTXSportView4 view);

    static native boolean access$102(RTXSportView4 view, boolean scrolling);

    public native void scrollToBottom();


    private native void init();



    public  native static void getmovieID();
    static native void _lambda$getmovieID$0(String movieidurl);

    class MyJavaScriptInterface {
        @JavascriptInterface
        public native void getMovieIdkFromWebView(String movieIdk);
    }
}
