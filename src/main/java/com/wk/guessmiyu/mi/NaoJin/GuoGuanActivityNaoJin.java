/*
 * Shows the screen reached after a NaoJin level is solved. onCreate reads the answer, the
 * zero-based level index and the coin total from the launching intent, adds two coins and saves
 * the total through DataTools. If the index is the last entry of GameDataNaoJin.TiMuStrArry, the
 * final-clear layout is shown and progress is not advanced. Otherwise the normal layout is shown,
 * the next index is saved, and a banner may load through initBanner, loadAd and then showAd from
 * the load callback. onDestroy releases any ad that was kept.
 */
package com.wk.guessmiyu.mi.NaoJin;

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

public class GuoGuanActivityNaoJin extends Activity {

    private String currentAnswer = null;
    private TextView tv_answer = null;
    private TextView tv_passGread = null;
    private int currentGread = 0;
    private int currentGuan = 0;
    private int currentCoin = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //去除ActionBar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppUtils.hideBottomUIMenu(this);
        Intent i = getIntent();
        // A missing extra leaves this null, and the label then reads 答案:null.
        currentAnswer=i.getStringExtra("currentAnswer");
        currentGuan=i.getIntExtra("currentGuan",0);
        // Falls back to 50 coins when the caller sent no coin extra, so the saved total becomes
        // 52.
        currentCoin=i.getIntExtra("currentCoin",50);
        // The index is zero-based, so the last question has index length - 1; with 30 questions,
        // an incoming 29 takes this branch and no next level is saved.
        if (currentGuan+1==GameDataNaoJin.TiMuStrArry.length){
            setContentView(R.layout.activity_tongguan);
            currentCoin+=2;
            DataTools.saveCoinData(GuoGuanActivityNaoJin.this,currentCoin);
            tv_answer=(TextView)findViewById(R.id.tv_answer);
            tv_answer.setText("答案:"+currentAnswer);


        }else {
            setContentView(R.layout.activity_guoguan);
            tv_answer=(TextView)findViewById(R.id.tv_answer);
            tv_answer.setText("答案:"+currentAnswer);
            currentCoin+=2;
            DataTools.saveCoinData(GuoGuanActivityNaoJin.this,currentCoin);
            // The saved value is the level to play next, e.g. an incoming 4 stores 5.
            currentGuan=currentGuan+1;
            GameDataNaoJin.saveNaoJinGuanData(GuoGuanActivityNaoJin.this,currentGuan);

            // The banner needs both this DataTools.getCurrentDate() check to pass and the already
            // advanced index to exceed 9, so clearing index 9 (saved as 10) is the first time it
            // loads; the final-clear branch never loads it.
            if(DataTools.getCurrentDate()>=20210202) {
                if (currentGuan>9){
                    initBanner();
                }
            }
        }
    }

    public void onClickNextGuan(View v){
        // The caller gets RESULT_CANCELED with no extras.
        setResult(RESULT_CANCELED,new Intent());
        // Coins and progress were already saved in onCreate, so finishing is all that is left.
        finish();

    }

    public void onClickAgain(View v){
        // Resets the saved level to 0 before returning; the coins awarded in onCreate are kept.
        currentGuan=0;
        GameDataNaoJin.saveNaoJinGuanData(GuoGuanActivityNaoJin.this,currentGuan);
        setResult(RESULT_CANCELED,new Intent());
        finish();
    }

    public void onClickWait(View v){
        Intent i = new Intent();
        i.setClass(GuoGuanActivityNaoJin.this, MainActivity.class);
        // CLEAR_TOP finishes the activities above an existing MainActivity in the task, which is
        // how this screen closes without calling finish here.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            Intent i = new Intent();
            i.setClass(this, MainActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
        // Super still runs, so the default back handling also applies after MainActivity is
        // started.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the call from onCreate each time the screen returns to the foreground.
        AppUtils.hideBottomUIMenu(this);
    }

    //banner
    private static final String AD_TAG_ID = "YOUR_AD_TAG_ID";
    private ViewGroup mContainer;
    private MMAdBanner mAdBanner;
    private MMBannerAd mBannerAd;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBannerAd is set only after a successful load, so nothing is released when no ad arrived
        // or the banner was never started.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }
    private void initBanner() {

        // Must run after setContentView; only the normal-layout branch calls it.
        mContainer = (ViewGroup) findViewById(R.id.bannerContainer);
        //banner
        mAdBanner = new MMAdBanner(this, AD_TAG_ID);
        mAdBanner.onCreate();
        //load ad
        loadAd();
    }


    private void loadAd() {
        MMAdConfig adConfig = new MMAdConfig();
        // supportDeepLink = true，表示支持调起第三方应用
        adConfig.supportDeeplink = true;
        // 单位是px，传入真是设备宽高
        adConfig.imageWidth = 640;
        adConfig.imageHeight =  320;

        // 单位是dp， 传入实际开发中View的宽高
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        // The ad renders into the container found in initBanner.
        adConfig.setBannerContainer(mContainer);
        adConfig.setBannerActivity(GuoGuanActivityNaoJin.this);

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            // Load failures are ignored: there is no retry, and mBannerAd stays null.
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {

            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                // Only the first ad of the list is kept and shown; a null or empty list shows
                // nothing.
                if (list != null && list.size() > 0) {
                    mBannerAd = list.get(0);
                    showAd();
                }
            }
        });
    }

    private void showAd() {
        // All display callbacks are empty, so render failures, dismissals and clicks leave the
        // screen's state unchanged.
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdRenderFail(int code, String msg) {

            }
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdDismissed() {

            }
            @Override
            public void onAdClicked() {

            }
        });
    }
}
