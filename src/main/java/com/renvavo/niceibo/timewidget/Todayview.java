/*
 * A TextView that shows the current moment, formatted once at construction with a pattern from
 * NPStringFog.decode and the device's default locale. Nothing refreshes it afterwards, so the text
 * stays at the construction time until a new instance is created.
 */
package com.renvavo.niceibo.timewidget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import obfuse.NPStringFog;

public class Todayview extends TextView {

    public Todayview(Context context) {
        super(context);
        init();
    }

    public Todayview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Todayview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 获取默认的 Locale
        Locale locale = Locale.getDefault();

        // 创建 SimpleDateFormat 对象，指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat(NPStringFog.decode(""), locale);

        // 获取当前日期时间
        Date currentDate = new Date();

        // 格式化日期为字符串
        String formattedDate = sdf.format(currentDate);

        // 设置文本
        setText(formattedDate);
    }
}
