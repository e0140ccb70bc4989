package com.renvavo.niceibo.ThemePackage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ibopro.ultra.R;

import obfuse.NPStringFog;

public class mbackdropImageView extends ImageView implements SharedPreferences.OnSharedPreferenceChangeListener {

    private Context mContext;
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
        String color_get = sharedPreferences.getString(NPStringFog.decode(""),"");
        settint(color_get);


         }
    public void setImageTintColor(int drawableResourceId) {
        setColorFilter(drawableResourceId, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s){
        String color = sharedPreferences.getString(NPStringFog.decode(""),"");
        settint(color);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        onSharedPreferenceChanged(sharedPreferences, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    private void settint(String vlue) {
        final int def_radious = R.drawable.aaaaaaaaaa_rtx_def_color_a;
        int transition_colore = 0;
        // Unknown theme names fall back to the first color
        if (vlue.equals(NPStringFog.decode(""))) {
            transition_colore = R.drawable.aaaaaaaaaa_rtx_def_color_a;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            transition_colore = R.drawable.aaaaaaaaaa_rtx_def_color_b;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            transition_colore = R.drawable.aaaaaaaaaa_rtx_def_color_c;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            transition_colore = R.drawable.aaaaaaaaaa_rtx_def_color_d;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            transition_colore = R.drawable.aaaaaaaaaa_rtx_def_color_e;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            transition_colore = R.drawable.aaaaaaaaaa_rtx_def_color_f;
        } else if (vlue.equals(NPStringFog.decode(""))) {
            transition_colore = R.drawable.aaaaaaaaaa_rtx_def_color_g;
        } else {
            transition_colore = R.drawable.aaaaaaaaaa_rtx_def_color_a;
        }
        if (transition_colore != 0) {
            setImageResource(transition_colore);
        } else {
            setImageTintColor(def_radious);
        }
    }
}
