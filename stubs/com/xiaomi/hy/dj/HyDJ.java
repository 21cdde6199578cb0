/*
 * Stand-in for the game SDK's entry point: no registry serves that SDK, and its sign-in service is
 * not rebuilt here. A session is ready as soon as the user has agreed; no network.
 */
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class HyDJ {
    private static HyDJ instance;

    public static synchronized HyDJ getInstance() {
        if (instance == null) {
            instance = new HyDJ();
        }
        return instance;
    }

    /**
     * Answers on the main thread, as the SDK's callbacks do.
     */
    public void onUserAgreed(Activity activity, final SessionReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSessionReady();
            }
        });
    }
}
