/*
 * A TextView that shows a string read from SharedPreferences and updates it when that file
 * changes. Each constructor runs init, which opens the file, registers the view as a listener and
 * sets the initial text. Attaching registers again and rereads the value, and detaching
 * unregisters, so updates stop while the view is detached and catch up on the next attach.
 */
package com.renvavo.niceibo.ThemePackage.TextView;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.TextView;

import obfuse.NPStringFog;

public class Dashname extends TextView implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Preference file opened in init; both the attach and detach hooks register and unregister
     * against this instance.
     */
    private SharedPreferences sharedPreferences;

    private Context mContext;
    public Dashname(Context context) {
        super(context);
        mContext = context;
        init();
    }
    public Dashname(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public Dashname(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // 初始化 SharedPreferences
        sharedPreferences = mContext.getSharedPreferences(NPStringFog.decode(""), Context.MODE_PRIVATE);

        // 注册监听器
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        setText(sharedPreferences.getString(NPStringFog.decode(""), ""));
    }
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // 当 SharedPreferences 发生变化时，更新 TextView 文本
        setText(sharedPreferences.getString(NPStringFog.decode(""), ""));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering again here is what restores updates after an earlier detach, before the
        // value is reread on the next line.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
