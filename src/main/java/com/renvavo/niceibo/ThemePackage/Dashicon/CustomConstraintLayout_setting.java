/*
 * A ConstraintLayout whose background drawable follows a string stored in SharedPreferences, and
 * which shrinks while it holds focus. Every constructor runs init, which opens the preference
 * file, registers the view as a change listener, reads the stored value and passes it to settint,
 * which maps it to a button drawable. The same read-and-apply path runs again on each preference
 * change and each time the view is attached to a window, and detaching unregisters the listener. A
 * focus listener animates the view down to 0.8 scale when it gains focus and back to 1.0 when it
 * loses it.
 */
package com.renvavo.niceibo.ThemePackage.Dashicon;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ibopro.ultra.R;
import com.renvavo.niceibo.Setting.Prefs;

import obfuse.NPStringFog;

public class CustomConstraintLayout_setting extends ConstraintLayout implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Preference file opened in init; detaching unregisters from this same instance.
     */
    private SharedPreferences sharedPreferences;

    private Context mContext;

    /**
     * Scale factors for the focus animations: a focused view is drawn at 80% of its size, an
     * unfocused one at full size.
     */
    private static final float ZOOM_IN_SCALE = 0.8f;
    private static final float ZOOM_OUT_SCALE = 1.0f;

    public CustomConstraintLayout_setting(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public CustomConstraintLayout_setting(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public CustomConstraintLayout_setting(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // 初始化 SharedPreferences
        sharedPreferences = mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);

        // 注册监听器
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        // A missing value comes back as the default, and settint's final else branch catches any
        // string that matches none of its cases.
        final String color_get = sharedPreferences.getString(NPStringFog.decode(""), "");

        // 设置背景颜色
        settint(color_get);
        // 设置焦点改变监听器
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                zoomIn();
                // Each focus gain also writes a value through the Prefs helper, alongside the
                // animation.
                Prefs.putString(NPStringFog.decode(""), "");
            } else {
                zoomOut();
            }
        });
    }

    private void zoomIn() {
        // Scales from 1.0 to 0.8 over 200 ms, pivoting at 20% of the view's own width and height,
        // so the view shrinks toward its upper-left area rather than its center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(ZOOM_OUT_SCALE, ZOOM_IN_SCALE, ZOOM_OUT_SCALE, ZOOM_IN_SCALE, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        // Fill-after keeps the 0.8 scale once the animation ends; without it the view would snap
        // back to full size while still focused.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(200);
        startAnimation(scaleAnimation);
    }

    private void zoomOut() {
        // Reverse of zoomIn around the same pivot, slightly slower at 300 ms; fill-after leaves
        // the view at 1.0.
        ScaleAnimation scaleAnimation = new ScaleAnimation(ZOOM_IN_SCALE, ZOOM_OUT_SCALE, ZOOM_IN_SCALE, ZOOM_OUT_SCALE, Animation.RELATIVE_TO_SELF, 0.2f, Animation.RELATIVE_TO_SELF, 0.2f);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(300);
        startAnimation(scaleAnimation);
    }


    /**
     * The changed key and the passed-in instance are ignored, so any change in the file rereads
     * the value and reapplies the background.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // 获取共享的 SharedPreferences
        SharedPreferences sharedPref = mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);
        // 注册监听器
        sharedPref.registerOnSharedPreferenceChangeListener(this);
        // 获取颜色设置
        String color_get = sharedPref.getString(NPStringFog.decode(""), "");
        // 设置背景颜色
        settint(color_get);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the stored background on attach, so a value changed while the view was
        // detached, with no listener registered, is picked up.
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops change callbacks once the view leaves the window.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Maps a stored string to one of seven button backgrounds by exact, case-sensitive equals. The
     * first matching branch wins, and any other value falls back to the first drawable. s must not
     * be null, because equals is called on it.
     */
    private void settint(String s) {
        int backgroundResId;
        // 根据取值选择背景 drawable 资源 ID
        if (s.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a;
        } else if (s.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_b;
        } else if (s.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_c;
        } else if (s.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_d;
        } else if (s.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_e;
        } else if (s.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_f;
        } else if (s.equals(NPStringFog.decode(""))) {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_g;
        } else {
            backgroundResId = R.drawable.aaaaaaaaaa_rtx_dash_button_bg_a; // 默认或错误处理
        }

        if (backgroundResId != 0) {
            // 设置图像资源背景
            setBackgroundResource(backgroundResId);
        } else {
            // 设置默认背景
            setBackgroundResource(R.drawable.aaaaaaaaaa_rtx_def_color_a);
        }
    }

}
