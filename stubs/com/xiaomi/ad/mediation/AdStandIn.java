/*
 * Part of the stand-in for the ad mediation SDK (no registry serves it): what its four loaders
 * share. A loader answers only after onCreate, always on the main thread, with one plain
 * placeholder ad; it never goes online.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public abstract class AdStandIn {
    protected final Context context;
    protected final String tagId;
    private boolean created;

    protected AdStandIn(Context context, String tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    public void onCreate() {
        created = true;
    }

    /**
     * Posts the loaded answer, or error -1 when the loader was never created.
     */
    protected void answer(final Runnable loaded, final ErrorListener failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (created) {
                    loaded.run();
                } else {
                    failed.onError(new MMAdError(-1));
                }
            }
        });
    }

    /**
     * The placeholder that an ad shows: the word 广告 on a solid panel.
     */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFE082);
        return view;
    }

    /**
     * Shows the placeholder in a dialog over the activity, as an interstitial covers the screen.
     */
    public static Dialog showDialog(Activity activity, DialogInterface.OnDismissListener onDismiss) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(placeholder(activity));
        dialog.setOnDismissListener(onDismiss);
        dialog.show();
        return dialog;
    }

    protected interface ErrorListener {
        void onError(MMAdError error);
    }
}
