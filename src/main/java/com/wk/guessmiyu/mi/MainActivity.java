/*
 * Main menu screen of the puzzle app: onCreate wires the privacy and agreement links, fills one
 * progress label per game mode, runs the first-entry agreement check once per process, and loads
 * the sound pool and shared font. Background music is driven only by intents sent to BgmService
 * through startService, and the on/off choice is the persisted DataTools music state (1 = on, 2 =
 * off), which onStart, onResume and the toggle button all read. Each menu handler plays a click
 * sound, sends the stop command and opens one game activity; when the user comes back, onResume
 * refreshes the progress labels and restarts music if it is on.
 */
package com.wk.guessmiyu.mi;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wk.guessmiyu.mi.CaiCCY.GameActivityCCY;
import com.wk.guessmiyu.mi.CaiCCY.GameDataCCY;
import com.wk.guessmiyu.mi.CaiMiYu.GameActivityMiYu;
import com.wk.guessmiyu.mi.CaiMiYu.GameDataMiYu;
import com.wk.guessmiyu.mi.CaiNext.GameActivityNext;
import com.wk.guessmiyu.mi.CaiNext.GameDataNext;
import com.wk.guessmiyu.mi.CaiXiaoHua.GameActivityXiaoHua;
import com.wk.guessmiyu.mi.CaiXiaoHua.GameDataXiaoHua;
import com.wk.guessmiyu.mi.CaiXieHouYu.GameActivityXieHouYu;
import com.wk.guessmiyu.mi.CaiXieHouYu.GameDataXieHouYu;
import com.wk.guessmiyu.mi.NaoJin.GameActivityNaoJin;
import com.wk.guessmiyu.mi.NaoJin.GameDataNaoJin;
import com.wk.guessmiyu.mi.ZiMi.GameActivityZiMi;
import com.wk.guessmiyu.mi.ZiMi.GameDataZiMi;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.SessionReadyCallback;

/**
 * 主菜单列表
 * 主要的菜单列表
 */
public class MainActivity extends Activity {

    //背景音按钮
    private Button btnBgMusicMain;
    // 7个关卡的个数
    private TextView tvGuan1;
    private TextView tvGuan2;
    private TextView tvGuan3;
    private TextView tvGuan4;
    private TextView tvGuan5;
    private TextView tvGuan6;
    private TextView tvGuan7;

    /**
     * Handed to HyDJ.onUserAgreed; once the SDK reports its session ready, it hides the bottom
     * navigation again so the menu stays full screen.
     */
    private SessionReadyCallback callback = new SessionReadyCallback() {
        @Override
        public void onSessionReady() {
            AppUtils.hideBottomUIMenu(MainActivity.this);
        }
    };

    //隐私政策文本内容
    static final String messageStr = "\r\r感谢您信任并使用本APP\r\n" +
            "\r\r当您使用本APP前，请仔细阅读《隐私政策》、《用户协议》、《权限说明》并确认您已充分理解，了解我们对您个人信息的处理规则及申请权限的目的。\r\n" +
            "\r\r如您同意《隐私政策》、《用户协议》和《权限说明》，请点击“继续使用”开始使用我们的产品和服务。";
    private TextView tvYinsi = null;
    private TextView tvXieyi=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the helper calls below, because they look up views with
        // findViewById and would get null without it.
        setContentView(R.layout.activity_main);
        AppUtils.hideBottomUIMenu(this);
        setYinSiZhenCeContent();
        setGuanData();
        showAppAgree();
        initBgMusic();
        initSoundPool();
        initFontsType();
    }

    private void showAppAgree() {
        // entryFlag is a static field, so this check runs once per process; recreating the menu
        // later in the same process skips both the dialog and the SDK call.
        if (DataTools.entryFlag == 0) {
            // 表示第一次进入主界面
            DataTools.entryFlag = 1;
            //第一次，显示权限或隐私政策
            if (DataTools.loadAppAgreeData(this) != 1) {
                //先判断是否同意过 没有的话才展示显示
                Intent intent = new Intent();
                intent.setClass(this, DialogActivity.class);
                startActivity(intent);
            } else {
                //小米游戏SDK初始化
                HyDJ.getInstance().onUserAgreed(this, callback);
            }
        }
    }


    /**
     * 背景音按钮配置
     */
    private void initBgMusic() {
        btnBgMusicMain = (Button) findViewById(R.id.btn_bg_music);
        // Only states 1 and 2 change the icon; any other stored value keeps the background set in
        // the layout.
        if (DataTools.loadMusicState(this) == 1) {
            btnBgMusicMain.setBackgroundResource(R.drawable.bg_music_open_ima);
        } else if (DataTools.loadMusicState(this) == 2) {
            btnBgMusicMain.setBackgroundResource(R.drawable.bg_music_close_ima);
        }
    }

    /**
     * 初始化(加载)字体,静态变量，所有类均可以访问
     */
    private void initFontsType() {
        DataTools.g_ttf = Typeface.createFromAsset(getAssets(), "fonts/mktyt.ttf");
    }

    /**
     * 初始化相关系统声音
     */
    private void initSoundPool() {
        SoundUtil.initSoundPool(this);
    }

    private void setGuanData() {
        // 加载对应的各关卡已经闯关个数
        tvGuan1 = (TextView) findViewById(R.id.tv_menu_1);
        tvGuan2 = (TextView) findViewById(R.id.tv_menu_2);
        tvGuan3 = (TextView) findViewById(R.id.tv_menu_3);
        tvGuan4 = (TextView) findViewById(R.id.tv_menu_4);
        tvGuan5 = (TextView) findViewById(R.id.tv_menu_5);
        tvGuan6 = (TextView) findViewById(R.id.tv_menu_6);
        tvGuan7 = (TextView) findViewById(R.id.tv_menu_7);

        // Each label reads as saved value + 1 over the number of puzzles in that mode, so a stored
        // 4 with a 100-entry array shows "5/100". Labels 1 to 7 follow the same mode order as
        // onClickMenu1 to onClickMenu7.
        tvGuan1.setText((GameDataMiYu.loadMiYuGuanData(this) + 1) + "/" + GameDataMiYu.TiMuStrArry.length);
        tvGuan2.setText((GameDataZiMi.loadZiMiGuanData(this) + 1) + "/" + GameDataZiMi.TiMuStrArry.length);
        tvGuan3.setText((GameDataNaoJin.loadNaoJinGuanData(this) + 1) + "/" + GameDataNaoJin.TiMuStrArry.length);
        tvGuan4.setText((GameDataXiaoHua.loadXiaoHuaGuanData(this) + 1) + "/" + GameDataXiaoHua.TiMuStrArry.length);
        tvGuan5.setText((GameDataXieHouYu.loadXieHouYuGuanData(this) + 1) + "/" + GameDataXieHouYu.TiMuStrArry.length);
        tvGuan6.setText((GameDataNext.loadNextGuanData(this) + 1) + "/" + GameDataNext.TiMuStrArry.length);
        tvGuan7.setText((GameDataCCY.loadCCYGuanData(this) + 1) + "/" + GameDataCCY.TiMuStrArry.length);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onResume runs right after this and sends the same play command again, so a normal start
        // delivers two play intents to the service.
        if (DataTools.loadMusicState(this) == 1) {
            playBgMusic();
        }
    }

    /**
     * app隐私政策及用户协议提示
     */
    private void showAppAgreePopup() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(messageStr);
        builder.setSpanFlag(true);
        builder.setTitle("个人信息保护提示");
        builder.setPositiveButton("继续使用", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                DataTools.saveAppAgreeData(MainActivity.this, 1);
            }
        });
        builder.setNegativeButton("放弃并退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
                onDestroy();
            }
        });
        builder.create().show();
    }

    /**
     * 菜单关卡 5
     *
     * @param view
     */
    public void onClickMenu5(View view) {
        // The stop command is sent before the game screen opens; onResume sends play again on
        // return if the saved state is still on. The other six menu handlers follow the same steps
        // and differ only in the activity they open.
        SoundUtil.playSound(this, 1, 0);
        stopBgMusic();
        Intent intent = new Intent();
        intent.setClass(this, GameActivityXieHouYu.class);
        startActivity(intent);
    }

    /**
     * 菜单关卡 6
     *
     * @param view
     */
    public void onClickMenu6(View view) {
        SoundUtil.playSound(this, 1, 0);
        stopBgMusic();
        Intent intent = new Intent();
        intent.setClass(this, GameActivityNext.class);
        startActivity(intent);
    }

    /**
     * 菜单关卡 1
     *
     * @param view
     */
    public void onClickMenu1(View view) {
        SoundUtil.playSound(this, 1, 0);
        stopBgMusic();
        Intent intent = new Intent();
        intent.setClass(this, GameActivityMiYu.class);
        startActivity(intent);
    }

    /**
     * 菜单关卡 7
     *
     * @param view
     */
    public void onClickMenu7(View view) {
        SoundUtil.playSound(this, 1, 0);
        stopBgMusic();
        Intent intent = new Intent();
        intent.setClass(this, GameActivityCCY.class);
        startActivity(intent);
    }

    /**
     * 菜单关卡 3
     *
     * @param view
     */
    public void onClickMenu3(View view) {
        SoundUtil.playSound(this, 1, 0);
        stopBgMusic();
        Intent intent = new Intent();
        intent.setClass(this, GameActivityNaoJin.class);
        startActivity(intent);
    }

    /**
     * 菜单关卡 4
     *
     * @param view
     */
    public void onClickMenu4(View view) {
        SoundUtil.playSound(this, 1, 0);
        stopBgMusic();
        Intent intent = new Intent();
        intent.setClass(this, GameActivityXiaoHua.class);
        startActivity(intent);
    }

    /**
     * 菜单关卡 2
     *
     * @param view
     */
    public void onClickMenu2(View view) {
        SoundUtil.playSound(this, 1, 0);
        stopBgMusic();
        Intent intent = new Intent();
        intent.setClass(this, GameActivityZiMi.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (DataTools.loadMusicState(this) == 1) {
            //开始声音
            playBgMusic();
        }
        // The game screens may have advanced the saved levels, so the labels are rebuilt from
        // storage on every resume and not only in onCreate.
        setGuanData();
        // 隐藏虚拟按键，并且全屏
        AppUtils.hideBottomUIMenu(this);
    }

    /**
     * 背景音的开关
     *
     * @param view
     */
    public void onClickBgMusicSwitch(View view) {
        // The stored state decides the branch. 1 sends pause, shows the closed icon and saves 2. 2
        // sends play, shows the open icon and saves 1. Any other value only plays the click sound.
        SoundUtil.playSound(this, 1, 0);
        if (DataTools.loadMusicState(this) == 1) {
            //停止播放
            pauseBgMusic();
            //更改状态
            btnBgMusicMain.setBackgroundResource(R.drawable.bg_music_close_ima);
            DataTools.saveMusicState(this, 2);
        } else if (DataTools.loadMusicState(this) == 2) {
            //开始播放
            playBgMusic();
            //更改状态
            btnBgMusicMain.setBackgroundResource(R.drawable.bg_music_open_ima);
            DataTools.saveMusicState(this, 1);
        }
    }

    /**
     * 停止背景音播放
     */
    private void stopBgMusic() {
        // 发出同一个服务
        Intent intent = new Intent(this, BgmService.class);
        // All three music helpers send the same extra naming the main menu as the sender and
        // differ only in the action string. startService delivers each intent to the running
        // service instead of starting a second one.
        intent.putExtra("com.wk.guessmiyu.mi.extra.PARAM", "com.wk.guessmiyu.mi.value.mainmenu");
        intent.setAction("com.wk.guessmiyu.mi.action.ACTION_MUSIC_STOP");
        startService(intent);
    }

    /**
     * 暂停播放
     */
    private void pauseBgMusic() {
        // 发出同一个服务
        Intent intent = new Intent(this, BgmService.class);
        intent.putExtra("com.wk.guessmiyu.mi.extra.PARAM", "com.wk.guessmiyu.mi.value.mainmenu");
        intent.setAction("com.wk.guessmiyu.mi.action.ACTION_MUSIC_PAUSE");
        startService(intent);
    }

    /**
     * 重新开始播放
     * 用于重新恢复声音播放
     */
    private void playBgMusic() {
        // 发出同一个服务
        Intent intent = new Intent(this, BgmService.class);
        intent.putExtra("com.wk.guessmiyu.mi.extra.PARAM", "com.wk.guessmiyu.mi.value.mainmenu");
        intent.setAction("com.wk.guessmiyu.mi.action.ACTION_MUSIC_PLAY");
        startService(intent);
    }

    /**
     * 销毁操作，停止背景音服务
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //stop Service,break the Service
        Intent intent = new Intent(this, BgmService.class);
        intent.setAction("com.wk.guessmiyu.mi.action.ACTION_MUSIC_PAUSE");
        // stopService ends the music service whatever the saved music state is.
        stopService(intent);
    }

    /**
     * 设置隐私政策的内容
     * 给其中的隐私政策以及用户协议分别增加点击事件
     */
    public void setYinSiZhenCeContent() {
        tvYinsi = (TextView) findViewById(R.id.tv_yinsi);
        tvXieyi=(TextView)findViewById(R.id.tv_xieyi);

        SpannableString spannableString = new SpannableString("隐私政策");
        IntentSpan yinsiSpan = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(MainActivity.this, YinSiActivity.class);
                startActivity(intent);
            }
        });
        // The span covers characters 0 to 4, the whole four-character label. Without the
        // LinkMovementMethod set next, touches on the text are not routed to the span.
        spannableString.setSpan(yinsiSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvYinsi.setMovementMethod(LinkMovementMethod.getInstance());
        tvYinsi.setHighlightColor(Color.parseColor("#36969696"));
        tvYinsi.setText(spannableString);

        SpannableString spannableString2 = new SpannableString("用户协议");
        IntentSpan xieyiSpan = new IntentSpan(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The "type" extra is the only difference between the two links: 1 for the privacy
                // link above and 2 here. Both open YinSiActivity.
                bundle.putInt("type", 2);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(MainActivity.this, YinSiActivity.class);
                startActivity(intent);
            }
        });
        spannableString2.setSpan(xieyiSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvXieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tvXieyi.setHighlightColor(Color.parseColor("#36969696"));
        tvXieyi.setText(spannableString2);
    }
}
