/*
 * Shows one of two string resources in tv_content, chosen by the type extra; onClickReturn just
 * finishes.
 */
package com.wk.guessmiyu.mi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 隐私政策(type 1)和用户协议(type 2)
 */
public class YinSiActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yinsi);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        // A missing extra defaults to 1, so anything but 2 shows the privacy text.
        if (getIntent().getIntExtra("type", 1) == 2) {
            tvContent.setText(R.string.xieyi_content);
        } else {
            tvContent.setText(R.string.yinsi_content);
        }
    }

    public void onClickReturn(View view) {
        finish();
    }
}
