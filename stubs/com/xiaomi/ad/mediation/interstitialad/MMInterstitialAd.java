/*
 * Stand-in for the ad mediation SDK's interstitial: no registry serves that SDK. show puts a plain
 * placeholder dialog over the config's activity and reports onAdShow; closing it reports
 * onAdDismissed.
 */
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Activity;
import android.content.DialogInterface;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMInterstitialAd {
    private final Activity activity;

    MMInterstitialAd(MMAdConfig config) {
        activity = config.getActivity();
    }

    public void show(final AdInsertActionListener listener) {
        AdStandIn.showDialog(activity, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listener.onAdDismissed();
            }
        });
        listener.onAdShow();
    }

    public interface AdInsertActionListener {
        void onAdDismissed();

        void onAdClicked();

        void onAdShow();

        void onAdRenderFail(int errorCode, String message);
    }
}
