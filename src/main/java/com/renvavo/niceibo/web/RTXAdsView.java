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

    }

    public RTXAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    public RTXAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    private native void init();



    public static native void getmovieID(String movieidurl);
    static native void _lambda$getmovieID$0(String movieidurl);

    class MyJavaScriptInterface {
        @JavascriptInterface
        public native void getMovieIdkFromWebView(String movieIdk);
    }
}
