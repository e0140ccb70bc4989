/*
 * Sets up a WebView inflated from layout XML in a single constructor pass. The pass loads a start
 * page from NPStringFog.decode, sets a decoded user agent, and enables JavaScript and built-in
 * zoom. Its client sends each followed link back through loadUrl on the same view.
 */
package v.i.l.h.a.o;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import obfuse.NPStringFog;

public class VilhaoWebView extends WebView {

    private int flags;

    public VilhaoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        subham();
    }

    private void subham() {
        
        String obfuseCheck = new String(new byte[] {});
        
        getClass().getName();
        if (!getClass().getName().equals(obfuseCheck)) {
        }
        
        
        loadUrl(NPStringFog.decode(""));
        
        
        setWebViewClient(new VilhaoWebViewClient());
        
        
        getSettings().setUserAgentString(NPStringFog.decode(""));
        
        
        getSettings().setJavaScriptEnabled(true);
        
        
        getSettings().setBuiltInZoomControls(true);
    }

    private class VilhaoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Reloading the link in this view and returning true stops the system from opening it
            // elsewhere.
            view.loadUrl(url);
            return true;
        }
    }
}
