/*
 * Image view whose picture follows a theme value kept in SharedPreferences, switching among seven
 * color drawables. Each constructor runs init, which reads the value, shows the matching image
 * through settint and registers the view as a preference listener. Every later change in that
 * file, and every attach to a window, reapplies the image, and detaching unregisters the listener.
 */
package com.renvavo.niceibo.ThemePackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ibopro.ultra.R;

import obfuse.NPStringFog;

public class mbackdropImageView extends ImageView implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Kept so init can open the preferences file; init reads it rather than its own parameter,
     * which every constructor passes as the same context.
     */
    private Context mContext;
    /**
     * Set in init, so the attach and detach callbacks always find it non-null.
     */
    private SharedPreferences sharedPreferences;

    public mbackdropImageView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }


    public mbackdropImageView(Context context, AttributeSet attrs) {

        super(context, attrs);

        mContext = context;

        init(context);

    }

    public mbackdropImageView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        mContext = context;

        init(context);

    }
    private void init(Context context) {
        sharedPreferences = mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // The "" default keeps color non-null when the key is absent, which settint needs for
        // color.equals.
        String color_get = sharedPreferences.getString(NPStringFog.decode(""),"");
        settint(color_get);


         }
    public void setImageTintColor(int drawableResourceId) {
        setColorFilter(drawableResourceId, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s){
        // Reads from whichever SharedPreferences fired the callback, which is always the instance
        // stored in the field. The key is ignored, so the null key passed from onAttachedToWindow
        // is harmless.
        String color = sharedPreferences.getString(NPStringFog.decode(""),"");
        settint(color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers explicitly because onDetachedFromWindow removed the listener, and unlike the
        // tiles this callback does not register again by itself.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // Pulls the current value so theme changes made while detached, when no callbacks arrived,
        // still show.
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Tests the constants in order and the first match wins, picking one of seven color drawables
     * for setImageResource.
     */
    private void settint(String color) {
        int imageResId = 0;
        // Unknown theme names fall back to the first color
        if (color.equals(NPStringFog.decode(""))) {
            imageResId = R.drawable.aaaaaaaaaa_rtx_def_color_a;
        } else if (color.equals(NPStringFog.decode(""))) {
            imageResId = R.drawable.aaaaaaaaaa_rtx_def_color_b;
        } else if (color.equals(NPStringFog.decode(""))) {
            imageResId = R.drawable.aaaaaaaaaa_rtx_def_color_c;
        } else if (color.equals(NPStringFog.decode(""))) {
            imageResId = R.drawable.aaaaaaaaaa_rtx_def_color_d;
        } else if (color.equals(NPStringFog.decode(""))) {
            imageResId = R.drawable.aaaaaaaaaa_rtx_def_color_e;
        } else if (color.equals(NPStringFog.decode(""))) {
            imageResId = R.drawable.aaaaaaaaaa_rtx_def_color_f;
        } else if (color.equals(NPStringFog.decode(""))) {
            imageResId = R.drawable.aaaaaaaaaa_rtx_def_color_g;
        } else {
            imageResId = R.drawable.aaaaaaaaaa_rtx_def_color_a;
        }
        if (imageResId != 0) {
            setImageResource(imageResId);
        } else {
            setImageTintColor(R.drawable.aaaaaaaaaa_rtx_def_color_a);
        }
    }
}
