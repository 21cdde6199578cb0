/*
 * Shows the result screen after a ZiMi riddle is answered correctly. It reads the answer, level
 * index and coin count from the launching Intent, adds 2 coins and saves them. When the answered
 * level is the last one in GameDataZiMi.TiMuStrArry, it shows the all-cleared layout; otherwise it
 * advances and saves the level. The buttons either finish back to the caller or bring MainActivity
 * forward. Past level 9, a banner is requested through initBanner, loadAd and showAd, and the
 * loaded ad is released in onDestroy.
 */
package com.wk.guessmiyu.mi.ZiMi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wk.guessmiyu.mi.AppUtils;
import com.wk.guessmiyu.mi.DataTools;
import com.wk.guessmiyu.mi.MainActivity;
import com.wk.guessmiyu.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class GuoGuanActivityZiMi extends Activity {

    /**
     * Only used for display; if the extra is missing it stays null and the text reads "答案:null".
     */
    private String currentAnswer = null;
    private TextView tv_answer = null;
    private TextView tv_passGread = null;
    private int currentGread = 0;
    /**
     * Zero-based index of the level just answered; in the non-final branch it is incremented
     * before saving, so the stored value is the next level to play.
     */
    private int currentGuan = 0;
    /**
     * Falls back to 50 when the caller passes no coin extra.
     */
    private int currentCoin = 0;

    // 广告代码位ID
    private static final String AD_TAG_ID = "bc23d233f768eecbeeca78c8f3a37579";
    /**
     * banner广告信息流条对象
     */
    private MMAdBanner mAdBanner;
    /**
     * banner广告对象
     */
    private MMBannerAd mBannerAd;

    /**
     * 承载广告位的容器
     */
    private ViewGroup mContainer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏
        AppUtils.hideBottomUIMenu(this);

        Intent intent = this.getIntent();
        currentAnswer = intent.getStringExtra("currentAnswer");
        currentGuan = intent.getIntExtra("currentGuan", 0);
        currentCoin = intent.getIntExtra("currentCoin", 50);

        // The answered level is the last index, e.g. length 100 and currentGuan 99; then only
        // coins are saved and the level is not advanced.
        if (currentGuan + 1 == GameDataZiMi.TiMuStrArry.length) {
            setContentView(R.layout.activity_tongguan);
            // Coins are saved at once in both branches, so the reward stays even if the user
            // leaves by another route.
            currentCoin += 2;
            DataTools.saveCoinData(this, currentCoin);
            tv_answer = (TextView) findViewById(R.id.tv_answer);
            tv_answer.setText("答案:" + currentAnswer);
        } else {
            setContentView(R.layout.activity_guoguan);
            tv_answer = (TextView) findViewById(R.id.tv_answer);
            tv_answer.setText("答案:" + currentAnswer);

            currentCoin += 2;
            DataTools.saveCoinData(this, currentCoin);

            // For example, answering level 4 stores 5.
            currentGuan = currentGuan + 1;
            GameDataZiMi.saveZiMiGuanData(this, currentGuan);

            // 广告
            if (DataTools.getCurrentDate() >= 20210202) {
                // This compares the already incremented value, so the banner first appears after
                // answering index 9 (currentGuan becomes 10).
                if (currentGuan > 9) {
                    initBanner();
                }
            }
        }
    }

    public void onClickNextGuan(View v) {
        Intent intent = new Intent();
        // Both onClickNextGuan and onClickAgain return RESULT_CANCELED, so the caller cannot tell
        // them apart by result code, only by the saved level data.
        this.setResult(RESULT_CANCELED, intent);
        finish();
    }

    public void onClickAgain(View v) {
        // Resets only the saved level; the coin total is left as saved above.
        currentGuan = 0;
        GameDataZiMi.saveZiMiGuanData(this, currentGuan);
        Intent intent = new Intent();
        this.setResult(RESULT_CANCELED, intent);
        finish();
    }

    public void onClickWait(View v) {
        Intent intent = new Intent();
        intent.setClass(this, com.wk.guessmiyu.mi.MainActivity.class);
        // This activity is not finished here; CLEAR_TOP brings an existing MainActivity forward
        // and removes the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setClass(this, com.wk.guessmiyu.mi.MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // After starting MainActivity, the back key still goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated on every resume, not only in onCreate.
        AppUtils.hideBottomUIMenu(this);
    }


    ///////////////////////////////////////
    //////广告--------------------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null when no banner was requested, loading failed or the list was empty.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // Only reached from the guoguan layout branch, which holds this container.
        mContainer = (ViewGroup) findViewById(R.id.bannerContainer);
        //创建广告对象
        mAdBanner = new MMAdBanner(this, AD_TAG_ID);
        // Set up before loadAd uses mAdBanner.
        mAdBanner.onCreate();
        /**
         * 加载广告
         */
        loadAd();
    }

    /**
     * 加载广告
     */
    private void loadAd() {
        /**
         * 初始化广告配置
         */
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageWidth = 640;
        config.imageHeight = 320;
        config.viewWidth = 600;
        config.viewHeight = 90;
        config.setBannerContainer(mContainer);
        config.setBannerActivity(this);
        /**
         * 请求广告
         */
        mAdBanner.load(config, new MMAdBanner.BannerAdListener() {
            /**
             * Banner广告加载成功回调
             */
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> adList) {
                // A null or empty list ends here with no ad, leaving mBannerAd null.
                if (adList == null || adList.size() <= 0) {
                    return;
                }
                // Only the first ad of the list is kept and shown.
                mBannerAd = adList.get(0);
                showAd();
            }

            /**Banner 广告加载失败回调
             */
            @Override
            public void onBannerAdLoadError(MMAdError adError) {
            }
        });
    }

    /**显示广告
     */
    private void showAd() {
        // Runs only after mBannerAd is set in the load callback; every listener callback is empty,
        // so show, click, render-failure and dismiss events are ignored.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            /**广告展示
             */
            @Override
            public void onAdShow() {

            }
            /**广告被点击
             */
            @Override
            public void onAdClicked() {

            }

            /**广告渲染失败
             */
            @Override
            public void onAdRenderFail(int errorCode, String errorMsg) {

            }

            /**广告被dismiss
             */
            @Override
            public void onAdDismissed() {

            }
        });
    }
}
