/*
 * Launcher screen: Prefs.init must run before setContentView, because putString would otherwise
 * meet a null handle during layout inflation.
 */
package com.renvavo.niceibo;

import android.app.Activity;
import android.os.Bundle;

import com.ibopro.ultra.R;
import com.renvavo.niceibo.Setting.Prefs;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Prefs.init(getApplicationContext());
        setContentView(R.layout.activity_main);
    }
}
