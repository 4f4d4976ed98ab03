/*
 * Shows every intent extra as one "key：value" line in a scrolling TextView, with the keys sorted.
 */
package com.wellebex.eimg.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.TreeSet;

/**
 * 影像查看（ACTION_EIMG_WEB）：报告详情的影像按钮打开此页，页面显示调用方交给它的影像单信息，
 * 每行“名称：值”。
 */
public class EimgWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The TreeSet sorts the keys so the lines come out in alphabetical order, and a null
            // extra value is appended as "null".
            for (String key : new TreeSet<>(extras.keySet())) {
                text.append(key).append("：").append(extras.get(key)).append('\n');
            }
        }
        TextView content = new TextView(this);
        // Converts 16 dp to pixels, so a density of 2.0 gives 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        // trim drops the newline left after the last line.
        content.setText(text.toString().trim());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        setContentView(scroll);
    }
}
