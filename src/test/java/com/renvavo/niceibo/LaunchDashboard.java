/*
 * Runs as a plain Java program to dump the dashboard's view tree. main runs the single test
 * through JUnitCore, and the test builds MainActivity and walks the view hierarchy depth-first
 * from the content frame. Each view prints on its own line, indented two spaces per level, with
 * its text, background, image, loaded URL and focus where present. Drawables are named by the
 * resource entry they were inflated from when Robolectric recorded one.
 */
package com.renvavo.niceibo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the launcher Activity under Robolectric (the app's Android host here) and prints each view on its screen.
@RunWith(RobolectricTestRunner.class)
public class LaunchDashboard {

    public static void main(String[] args) {
        // JUnitCore honours @RunWith, so the test still runs under Robolectric without a build
        // tool's test task.
        Result result = JUnitCore.runClasses(LaunchDashboard.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when every test passed, so a calling script can tell failure
        // apart from success.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // android.R.id.content is the frame the layout was inflated into, so the printed tree
        // starts one level above the layout's root.
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view.getBackground() != null) {
            line.append(" background=").append(name(view, view.getBackground()));
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line.append(" image=").append(name(view, ((ImageView) view).getDrawable()));
        }
        if (view instanceof WebView) {
            line.append(" url=\"").append(shadowOf((WebView) view).getLastLoadedUrl()).append('"');
        }
        if (view.isFocused()) {
            line.append(" focused");
        }
        System.out.println(line);
        // WebView is a ViewGroup, but its children belong to the engine rather than the layout, so
        // the walk stops there.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String name(View view, Drawable drawable) {
        int id = shadowOf(drawable).getCreatedFromResId();
        // A positive id means the drawable came from a resource and prints its entry name, such as
        // aaaaaaaaaa_rtx_def_color_a; otherwise the drawable's class name is printed.
        return id > 0 ? view.getResources().getResourceEntryName(id) : drawable.getClass().getSimpleName();
    }
}
