/*
 * Sets the window's decor view flags to hide the navigation and status bars, with sticky immersive
 * mode so bars swiped back in hide again.
 */
package com.wk.guessmiyu.mi;

import android.app.Activity;
import android.view.View;

public class AppUtils {

    /**
     * 隐藏虚拟按键，并且全屏
     */
    public static void hideBottomUIMenu(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
