/*
 * Same flow for a plain interstitial: the constructor creates and starts the loader with the
 * application context, requestAd loads with a 1080x1920 portrait config bound through
 * setInsertActivity, and the listener sets exactly one LiveData per result.
 */
package com.wk.guessmiyu.mi;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

/**
 * Loads one interstitial ad and reports the result through LiveData.
 */
public class InterstitialViewModel extends AndroidViewModel {

    /**
     * Slot id fixed when the loader is constructed.
     */
    private static String AD_TAG_ID = "YOUR_AD_TAG_ID";
    private Activity mActivity;

    /**
     * Success and failure reach observers separately, through mAd and mAdError.
     */
    private MutableLiveData<MMInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private MMAdInterstitial mAdInterstitial;

    public InterstitialViewModel(Application application) {
        super(application);
        mAdInterstitial = new MMAdInterstitial(getApplication(), AD_TAG_ID);
        mAdInterstitial.onCreate();
    }

    /**
     * requestAd passes this activity into the ad config, so it must be set before requesting.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public MutableLiveData<MMInterstitialAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    /**
     * Each call builds a new config and starts another load; results come back only through the
     * listener.
     */
    public void requestAd(Boolean isHorizontal) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(mActivity);
        mAdInterstitial.load(adConfig, mInterstitialAdListener);
    }

    /**
     * Field initialisation runs before the constructor body, so this listener is ready for the
     * first requestAd.
     */
    private MMAdInterstitial.InterstitialAdListener mInterstitialAdListener = new MMAdInterstitial.InterstitialAdListener() {

        @Override
        public void onInterstitialAdLoaded(MMInterstitialAd ad) {
            // null from the SDK is turned into MMAdError(-100) rather than posted to mAd.
            if (ad != null) {
                mAd.setValue(ad);
            } else {
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onInterstitialAdLoadError(MMAdError error) {
            mAdError.setValue(error);
        }
    };
}
