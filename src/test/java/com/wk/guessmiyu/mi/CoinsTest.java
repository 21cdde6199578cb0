/*
 * Checks coins and ads in the 猜谜语 category under Robolectric: the 帮助 button, the shop, the answer
 * video, banners and the interstitial. Each test saves agreement first; openMiYuAtLevel then saves
 * a level index before launch, so the game opens at that level. Index 0 is level 1, whose answer
 * is 花生. Coins start at 50, a pass adds 2 and 帮助 costs 5. Ads appear as views showing the text 广告,
 * which interstitialShows and the banner checks look for.
 */
package com.wk.guessmiyu.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wk.guessmiyu.mi.CaiMiYu.GameDataMiYu;
import com.wk.guessmiyu.mi.CaiMiYu.GuoGuanActivityMiYu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        DataTools.saveAppAgreeData(host.app, 1);
    }

    private Activity openMiYuAtLevel(int index) {
        // Saved before launch so the game opens at this index; for example, 9 means the tenth
        // level.
        GameDataMiYu.saveMiYuGuanData(host.app, index);
        host.launch();
        return host.click("猜谜语");
    }

    private static String text(Activity activity, int id) {
        return CategoryTest.text(activity, id);
    }

    /**
     * True only when the latest dialog is showing and holds a view with the text 广告; no dialog, or
     * a dismissed one, gives false.
     */
    private static boolean interstitialShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(found, "广告", View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    @Test
    public void helpFillsTheAnswerForFiveCoinsAndPassesTheLevel() {
        Activity game = openMiYuAtLevel(0);
        Activity passed = host.click("帮助");
        assertSame(GuoGuanActivityMiYu.class, passed.getClass());
        assertEquals("花", text(game, R.id.answ_1));
        assertEquals("生", text(game, R.id.answ_2));
        // 50, minus 5 for help, plus 2 for the pass, gives 47.
        assertEquals(50 - 5 + 2, DataTools.loadCoinData(host.app));
    }

    @Test
    public void helpWithTooFewCoinsOffersTheShopInstead() {
        // 3 coins is below the 5 that help costs, so help opens the shop prompt instead of filling
        // the answer.
        DataTools.saveCoinData(host.app, 3);
        Activity game = openMiYuAtLevel(0);
        host.click("帮助");
        assertEquals("金币不足5啦！前去获取金币", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        // 稍后再去 closes the prompt and leaves the coins at 3; a second 帮助 then offers 现在就去, which
        // opens the shop.
        assertSame(game, host.click("稍后再去"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, DataTools.loadCoinData(host.app));
        host.click("帮助");
        assertTrue(host.click("现在就去") instanceof ShopActivity);
    }

    @Test
    public void theShopGivesFiveCoinsForAWatchedVideoOnlyOnce() {
        Activity game = openMiYuAtLevel(0);
        assertTrue(host.click("免费金币") instanceof ShopActivity);
        assertSame(game, host.click("返回"));
        // Clicking the coin count 50 on the game screen also opens the shop.
        Activity shop = host.click("50");
        assertEquals("金币：50", text(shop, R.id.tv_coin));
        host.click("看视频领5金币");
        assertEquals(55, DataTools.loadCoinData(host.app));
        assertEquals("金币：55", text(shop, R.id.tv_coin));
        // Cycles the top activity through pause, stop, restart and resume; the coins must stay at
        // 55, so coming back does not pay for the video a second time.
        host.stack.get(host.stack.size() - 1).pause().stop().restart().resume();
        host.settle();
        assertEquals(55, DataTools.loadCoinData(host.app));
        assertSame(game, host.click("返回"));
        // Returning from the shop refreshes the game's own coin display to 55.
        assertEquals("55", text(game, R.id.tv_coin));
    }

    @Test
    public void aWatchedVideoShowsTheAnswer() {
        Activity game = openMiYuAtLevel(0);
        // The click's result arrives as posted main-thread work, so settle runs before the tip is
        // checked; the video button then turns INVISIBLE.
        game.findViewById(R.id.imbtn_answer_ad).performClick();
        host.settle();
        assertEquals("答案: 花生", text(game, R.id.tv_answer_tip));
        assertEquals(View.VISIBLE, game.findViewById(R.id.tv_answer_tip).getVisibility());
        assertEquals(View.INVISIBLE, game.findViewById(R.id.imbtn_answer_ad).getVisibility());
    }

    @Test
    public void bannersShowAndAnInterstitialComesAtTheTenthLevel() {
        // Index 9 is the tenth level, where the interstitial is already showing as the game opens,
        // alongside a banner.
        Activity game = openMiYuAtLevel(9);
        ViewGroup banner = game.findViewById(R.id.bannerContainer);
        assertEquals("广告", ((TextView) banner.getChildAt(0)).getText().toString());
        assertTrue(interstitialShows());
        ShadowDialog.getLatestDialog().dismiss();
        Activity passed = host.click("帮助");
        // The passed screen of the tenth level also carries a banner.
        assertEquals("广告", ((TextView) ((ViewGroup) passed.findViewById(R.id.bannerContainer)).getChildAt(0)).getText().toString());
    }

    @Test
    public void theInterstitialWaitsForEveryTenthLevelAndTheLevelPassedBannerForTheTenth() throws Exception {
        // Index 8 is level 9: it gets no interstitial, and its passed screen has an empty banner
        // container. Moving on to level 10 then brings the interstitial.
        Activity game = openMiYuAtLevel(8);
        assertFalse(interstitialShows());
        Activity passed = host.click("帮助");
        assertEquals(0, ((ViewGroup) passed.findViewById(R.id.bannerContainer)).getChildCount());
        assertSame(game, host.click("下一关"));
        // Waits 300 ms of real time, then runs pending main-thread work before checking for the
        // dialog.
        Thread.sleep(300);
        host.settle();
        assertTrue(interstitialShows());
    }
}
