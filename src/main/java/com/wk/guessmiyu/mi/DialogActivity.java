/*
 * Goes full screen, then shows the consent dialog with tappable policy links. Continuing records
 * agreement through DataTools, hands the user's consent to the HyDJ SDK and closes this screen;
 * declining finishes this activity and every one below it with the same affinity.
 */
package com.wk.guessmiyu.mi;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.SessionReadyCallback;

/**
 * 第一次进入时的隐私政策及用户协议提示
 */
public class DialogActivity extends Activity {

    /**
     * Run by HyDJ once its session is ready, and reapplies full-screen mode at that point.
     */
    private SessionReadyCallback callback = new SessionReadyCallback() {
        @Override
        public void onSessionReady() {
            AppUtils.hideBottomUIMenu(DialogActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.hideBottomUIMenu(this);
        showAppAgreePopup();
    }

    /**
     * app隐私政策及用户协议提示
     */
    private void showAppAgreePopup() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(MainActivity.messageStr);
        builder.setSpanFlag(true);
        builder.setTitle("个人信息保护提示");
        builder.setPositiveButton("继续使用", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Saved before the SDK call and before finish(), so agreement is stored even
                // though this screen closes right after.
                DataTools.saveAppAgreeData(DialogActivity.this, 1);
                //小米游戏SDK初始化
                HyDJ.getInstance().onUserAgreed(DialogActivity.this, callback);
                finish();
            }
        });
        builder.setNegativeButton("放弃并退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 关闭本应用的所有界面
                finishAffinity();
            }
        });
        builder.create().show();
    }
}
