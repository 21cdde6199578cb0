/*
 * Stand-in for the ad mediation SDK's banner: no registry serves that SDK. show puts a plain
 * placeholder into the container that the config names; destroy takes it out again.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private final ViewGroup container;
    private View view;

    MMBannerAd(MMAdConfig config) {
        container = config.getBannerContainer();
    }

    public void show(AdBannerActionListener listener) {
        view = AdStandIn.placeholder(container.getContext());
        container.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(view);
    }

    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdClicked();

        void onAdShow();

        void onAdRenderFail(int errorCode, String message);
    }
}
