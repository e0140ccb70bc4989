/*
 * Robolectric tests that build a fresh MainActivity before each case and assert what the inflated
 * dashboard does. They cover which views exist, the buttons' theme backgrounds, focus zoom
 * animations that also write to the app's Prefs file, and the name and backdrop following a saved
 * theme file. They also cover the date text and link handling in three web views. Theme changes go
 * through saveThemeFile, so these tests expect the views to react to writes to that file, both at
 * creation and while running.
 */
package com.renvavo.niceibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.TextView;

import com.ibopro.ultra.R;
import com.renvavo.niceibo.ThemePackage.mbackdropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The eight dashboard buttons, checked together for visibility, theme background and focus
     * behaviour.
     */
    private static final int[] BUTTONS = {R.id.button_tv, R.id.button_movie, R.id.button_serise,
            R.id.button_playlist, R.id.button_account, R.id.button_setting, R.id.button_reload, R.id.button_exit};
    /**
     * Every id here must inflate as a WebView or subclass; RTXViewsTest covers the nine rtx ids in
     * depth.
     */
    private static final int[] WEB_VIEWS = {R.id.web_vilhao, R.id.web_leagues, R.id.web_news,
            R.id.rtx_ads, R.id.rtx_ads_both, R.id.rtx_ads_manu, R.id.rtx_ads_frame,
            R.id.rtx_sport, R.id.rtx_sport2, R.id.rtx_sport3, R.id.rtx_sport4, R.id.rtx_sport5};

    private MainActivity activity;

    @Before
    public void start() {
        // setup() drives create, start and resume, so onCreate has called Prefs.init and inflated
        // the layout before any assertion.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // The views read one file, named and keyed by the hidden (blank) strings, for both theme and name.
    private void saveThemeFile(String value) {
        // commit writes before returning, so the assertions right after it see the stored value.
        activity.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", value).commit();
    }

    private int createdFrom(Drawable drawable) {
        // Backgrounds are compared by the resource id Robolectric records at inflation, not by
        // drawable identity, because each inflation yields a new object.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void startShowsEveryViewOfTheDashboard() {
        for (int id : new int[] {R.id.backdrop, R.id.dashname, R.id.today}) {
            assertNotNull(activity.findViewById(id));
        }
        for (int id : BUTTONS) {
            // isShown needs the view and all its ancestors visible and attached, which is stricter
            // than findViewById returning non-null.
            assertTrue(activity.findViewById(id).isShown());
        }
        for (int id : WEB_VIEWS) {
            assertTrue(activity.findViewById(id) instanceof WebView);
        }
    }

    @Test
    public void buttonsTakeTheSavedThemeBackgroundAtCreation() {
        for (int id : BUTTONS) {
            // No theme file is written here, so dash_button_bg_a is what the buttons get when no
            // theme value is stored.
            assertEquals(R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a, createdFrom(activity.findViewById(id).getBackground()));
        }
    }

    @Test
    public void themeChangeReappliesAndUnknownNameFallsBack() {
        for (int id : BUTTONS) {
            // Overwriting first means the next assertion can pass only if the save made every
            // button set its background again; the unrecognised name then shows it falls back to
            // bg_a.
            activity.findViewById(id).setBackgroundResource(R.drawable.aaaaaaaaaa_rtx_def_color_b);
        }
        saveThemeFile("unknown theme");
        for (int id : BUTTONS) {
            assertEquals(R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a, createdFrom(activity.findViewById(id).getBackground()));
        }
    }

    @Test
    public void focusZoomsInAndWritesKeyAndLosingItZoomsOut() {
        SharedPreferences appPrefs = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        View movie = activity.findViewById(R.id.button_movie);
        View exit = activity.findViewById(R.id.button_exit);

        assertTrue(movie.isFocusable());
        // requestFocus returns true only if the view is focusable and takes focus; the zoom-in is
        // read back from the view's animation.
        assertTrue(movie.requestFocus());
        Animation zoomIn = movie.getAnimation();
        assertEquals(200, zoomIn.getDuration());
        assertTrue(zoomIn.getFillAfter());
        // Gaining focus also stores a key in the package-named file that Prefs.init opened.
        assertTrue(appPrefs.contains(""));

        // Clearing first proves the later contains check sees a write caused by exit gaining
        // focus, not the earlier one from movie.
        appPrefs.edit().clear().commit();
        assertTrue(exit.requestFocus());
        // Moving focus plays a 300 ms zoom-out on the view that lost it and a 200 ms zoom-in on
        // the one that gained it.
        assertEquals(300, movie.getAnimation().getDuration());
        assertEquals(200, exit.getAnimation().getDuration());
        assertTrue(appPrefs.contains(""));
    }

    @Test
    public void dashnameShowsTheSavedNameAtCreationAndOnChange() {
        // The text changes without recreating the activity, so the view follows changes to the
        // file.
        saveThemeFile("Living room");
        assertEquals("Living room", ((TextView) activity.findViewById(R.id.dashname)).getText().toString());

        // Robolectric keeps SharedPreferences across activities within one test, so this new
        // activity must read the stored name at creation.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Living room", ((TextView) activity.findViewById(R.id.dashname)).getText().toString());
    }

    @Test
    public void backdropFollowsTheThemeAtCreationAndOnChange() {
        mbackdropImageView backdrop = activity.findViewById(R.id.backdrop);
        // def_color_a is the backdrop when no theme is stored; after forcing def_color_g, saving
        // an unrecognised name must bring def_color_a back.
        assertEquals(R.drawable.aaaaaaaaaa_rtx_def_color_a, createdFrom(backdrop.getDrawable()));
        backdrop.setImageResource(R.drawable.aaaaaaaaaa_rtx_def_color_g);
        saveThemeFile("another theme");
        assertEquals(R.drawable.aaaaaaaaaa_rtx_def_color_a, createdFrom(backdrop.getDrawable()));
    }

    @Test
    public void todayShowsTheDateInTheViewsPattern() {
        // The expected text uses the same pattern and the default locale, formatted just after the
        // activity was built.
        String today = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) activity.findViewById(R.id.today)).getText().toString());
    }

    @Test
    public void vilhaoViewsLoadTheirPageAndKeepLinksInTheView() {
        for (int id : new int[] {R.id.web_vilhao, R.id.web_leagues, R.id.web_news}) {
            WebView web = activity.findViewById(id);
            assertEquals("", shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertTrue(web.getSettings().getBuiltInZoomControls());

            // A true return means the client took over the link, and the last loaded URL shows it
            // loaded the link in this same view.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:8080/next"));
            assertEquals("http://localhost:8080/next", shadowOf(web).getLastLoadedUrl());
        }
    }
}
