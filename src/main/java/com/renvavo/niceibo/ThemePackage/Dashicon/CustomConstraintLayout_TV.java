/*
 * Dashboard tile container whose background follows a theme value kept in SharedPreferences and
 * which shrinks while it holds focus. Each constructor stores the context and runs init, which
 * reads the value, applies it through settint, registers the view as a preference listener and
 * installs the focus handler. Later changes in that preference file reach
 * onSharedPreferenceChanged, which re-reads the value and reapplies the background. Attaching to a
 * window forces the same refresh, and detaching unregisters the listener. Gaining focus runs
 * zoomIn and writes through Prefs; losing focus runs zoomOut.
 */
package com.renvavo.niceibo.ThemePackage.Dashicon;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ibopro.ultra.R;
import com.renvavo.niceibo.Setting.Prefs;

import obfuse.NPStringFog;

public class CustomConstraintLayout_TV extends ConstraintLayout implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Scale held while focused, so the tile draws at 80% of its laid-out size; ZOOM_OUT_SCALE 1.0
     * is normal size. A ScaleAnimation only changes drawing, so layout bounds and neighbours do
     * not move.
     */
    private static final float ZOOM_IN_SCALE = 0.8f;
    private static final float ZOOM_OUT_SCALE = 1.0f;
    /**
     * Kept so that onSharedPreferenceChanged can open the same preferences file again after
     * construction.
     */
    private Context mContext;
    /**
     * Set in init, which every constructor calls, so onDetachedFromWindow and onAttachedToWindow
     * always find it non-null.
     */
    private SharedPreferences sharedPreferences;
    public CustomConstraintLayout_TV(Context context) {

        super(context);

        mContext = context;

        init();

    }

    public CustomConstraintLayout_TV(Context context, AttributeSet attrs) {

        super(context, attrs);

        mContext = context;

        init();

    }

    public CustomConstraintLayout_TV(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        mContext = context;

        init();

    }

    private void init() {

        // Runs after super in every constructor, so the themed background is in place before the
        // first draw.
        sharedPreferences = mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // The "" default keeps color non-null when the key is absent, which settint needs because
        // it calls color.equals.
        String color_get = sharedPreferences.getString(NPStringFog.decode(""),"");
        settint(color_get);

        // Only the boolean is used, so every focus change animates this view whether it gains or
        // loses focus.
        setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override

            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {

                    zoomIn();
                    // Runs on every focus gain, so moving focus back and forth writes the value
                    // again each time.
                    Prefs.putString(NPStringFog.decode(""), "");
                } else {

                    zoomOut();

                }

            }

        });

    }

    private void zoomIn() {

        // Shrinks from 1.0 to 0.8 around a pivot at 20% of width and height. Example: on a 500 px
        // wide tile the pivot is at 100 px, and the left edge moves to 100 - 0.8*100 = 20 px.
        final ScaleAnimation scaleAnimation =
                new ScaleAnimation(
                        ZOOM_OUT_SCALE,
                        ZOOM_IN_SCALE,
                        ZOOM_OUT_SCALE,
                        ZOOM_IN_SCALE,
                        Animation.RELATIVE_TO_SELF,
                        0.2f,
                        Animation.RELATIVE_TO_SELF,
                        0.2f);

        // Without fillAfter the tile would snap back to full size when the 200 ms ended; this
        // keeps 0.8 until zoomOut runs.
        scaleAnimation.setFillAfter(true);

        scaleAnimation.setDuration(200);

        startAnimation(scaleAnimation);

    }

    private void zoomOut() {

        // Starts at 0.8, the state zoomIn leaves. If focus is lost partway through zoomIn,
        // startAnimation replaces it and the scale first jumps to 0.8, then grows over 300 ms.
        final ScaleAnimation scaleAnimation =
                new ScaleAnimation(
                        ZOOM_IN_SCALE,
                        ZOOM_OUT_SCALE,
                        ZOOM_IN_SCALE,
                        ZOOM_OUT_SCALE,
                        Animation.RELATIVE_TO_SELF,
                        0.2f,
                        Animation.RELATIVE_TO_SELF,
                        0.2f);

        scaleAnimation.setFillAfter(true);

        scaleAnimation.setDuration(300);

        startAnimation(scaleAnimation);

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Ignores both arguments and reopens the file by name, so the null-key call from
        // onAttachedToWindow behaves like a real change. Registering here also restores the
        // listener after a detach.
        SharedPreferences sharedPref = mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        sharedPref.registerOnSharedPreferenceChangeListener(this);
        String color_get = sharedPref.getString(NPStringFog.decode(""),"");
        settint(color_get);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null key forces a refresh on every attach, which picks up theme changes made while
        // detached, when no callbacks arrived.
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops theme callbacks while off screen; the next attach registers again through
        // onSharedPreferenceChanged.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Tests the constants in order and the first match wins, picking one of seven button
     * backgrounds.
     */
    private void settint(String color) {
        int backgroundResId = 0;
        // Unknown theme names fall back to the first background
        if (color.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a;
        } else if (color.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_b;
        } else if (color.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_c;
        } else if (color.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_d;
        } else if (color.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_e;
        } else if (color.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_f;
        } else if (color.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_g;
        } else {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a;
        }
        if (backgroundResId != 0) {
            setBackgroundResource(backgroundResId);
        } else {
            setBackgroundResource(R.drawable.aaaaaaaaaa_rtx_def_color_a);
        }
    }
}
