/*
 * Wraps the mediation SDK's full-screen interstitial loader: the constructor builds and starts it
 * once with the application context, requestAd asks it for an ad sized for a 1080x1920 portrait
 * screen, and the listener posts each outcome to one of two LiveData fields the caller observes.
 */
package com.wk.guessmiyu.mi;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Loads one full-screen interstitial ad and reports the result through LiveData.
 */
public class FullScreenInterstitialViewModel extends AndroidViewModel {

    /**
     * Slot id given to the loader when the view model is built; changing it afterwards has no
     * effect on a loader that already exists.
     */
    private static String AD_TAG_ID = "YOUR_AD_TAG_ID";
    private Activity mActivity;

    private MutableLiveData<MMFullScreenInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdFullScreenInterstitial mAdFullScreenInterstitial;

    public FullScreenInterstitialViewModel(Application application) {
        super(application);
        // Built from the application, so the loader is not handed an activity here; the activity
        // only reaches the SDK through the per-request config.
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(getApplication(), AD_TAG_ID);
        mAdFullScreenInterstitial.onCreate();
    }

    /**
     * requestAd passes this activity into the ad config, so it must be set before requesting.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public MutableLiveData<MMFullScreenInterstitialAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    public void requestAd(Boolean isHorizontal) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setFullScreenInterstitialActivity(mActivity);
        mAdFullScreenInterstitial.load(adConfig, mFullScreenInterstitialAdListener);
    }

    /**
     * Instance field initializers run before the constructor body whatever their position, so this
     * listener exists before any requestAd call.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
            // A null ad becomes an error with code -100, so observers of getAd only ever get a
            // loaded ad from this listener.
            if (ad != null) {
                mAd.setValue(ad);
            } else {
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError error) {
            mAdError.setValue(error);
        }
    };
}
