/*
 * Robolectric tests for the nine rtx web views in the dashboard layout. Each view must publish
 * itself in a public static mWebview field of its class, enable JavaScript, register a bridge
 * object and load the panel address. The static getmovieID methods post their load to the main
 * looper rather than loading at once. The scroll views' scrollToBottom keeps a private isScrolling
 * flag set for a fixed delay, so these tests drive the looper by hand to observe each step.
 */
package com.renvavo.niceibo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.ibopro.ultra.R;
import com.renvavo.niceibo.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RTXViewsTest {

    /**
     * Repeats mURL.mPanelURL as a literal, so a change to that constant breaks these tests.
     */
    private static final String PANEL = "http://localhost:8080/";

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void eachViewBecomesSharedViewWithBridgeAndLoadsPanel() throws Exception {
        int[] ids = {R.id.rtx_ads, R.id.rtx_ads_both, R.id.rtx_ads_manu, R.id.rtx_ads_frame,
                R.id.rtx_sport, R.id.rtx_sport2, R.id.rtx_sport3, R.id.rtx_sport4, R.id.rtx_sport5};
        for (int id : ids) {
            WebView web = activity.findViewById(id);
            // getField only finds public fields, and get(null) reads it as a static; assertSame
            // proves the field holds this very instance.
            assertSame(web, web.getClass().getField("mWebview").get(null));
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertNotNull(shadowOf(web).getJavascriptInterface(""));
            assertEquals(PANEL, shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void bridgeStoresMovieIdAndGetMovieIdAsksOnTheViewsThread() {
        RTXAdsView ads = activity.findViewById(R.id.rtx_ads);
        ((RTXAdsView.MyJavaScriptInterface) shadowOf(ads).getJavascriptInterface("")).getMovieIdkFromWebView("1234");
        assertEquals("1234", RTXAdsView.movieid);

        RTXAdsView.getmovieID(PANEL + "movie");
        // The URL is still the panel here, so getmovieID only posts its load, and idling the main
        // looper runs it.
        assertEquals(PANEL, shadowOf(ads).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PANEL + "movie", shadowOf(ads).getLastLoadedUrl());

        RTXSportView sport = activity.findViewById(R.id.rtx_sport);
        sport.loadUrl(PANEL + "elsewhere");
        // After moving sport elsewhere, the no-argument getmovieID must post a load that brings it
        // back to the panel.
        RTXSportView.getmovieID();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PANEL, shadowOf(sport).getLastLoadedUrl());
    }

    @Test
    public void scrollToBottomIsScrollingUntilTheDelayHasPassed() throws Exception {
        for (int id : new int[] {R.id.rtx_sport2, R.id.rtx_sport3, R.id.rtx_sport4}) {
            WebView web = activity.findViewById(id);
            // isScrolling is private, so reflection with setAccessible is the only way to read it.
            Field isScrolling = web.getClass().getDeclaredField("isScrolling");
            isScrolling.setAccessible(true);

            // getMethod sees only public methods, so all three classes must keep scrollToBottom
            // public.
            web.getClass().getMethod("scrollToBottom").invoke(web);
            // At 29 ms the flag is still set, and one more millisecond clears it, so the delay
            // must stay exactly 30 ms for this to pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(29));
            assertTrue(isScrolling.getBoolean(web));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertFalse(isScrolling.getBoolean(web));
        }
    }
}
