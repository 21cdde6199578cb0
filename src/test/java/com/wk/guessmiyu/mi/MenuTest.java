/*
 * Checks the main menu, the first-run agreement, the policy pages and background music under
 * Robolectric. MENU_LABELS, GAMES and MENU_ENTRIES are matched by index in menu order, and
 * CategoryTest reuses MENU_LABELS and MENU_ENTRIES. When agreement 1 has been saved, as
 * launchAgreed does, launch lands on MainActivity; without it, launch shows DialogActivity. Music
 * is checked through BgmService's private players, mediaPlayer for the menu and mediaPlayerGame
 * for a game, read through field. A music state of 1 means on and 2 means off.
 */
package com.wk.guessmiyu.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.wk.guessmiyu.mi.CaiCCY.GameActivityCCY;
import com.wk.guessmiyu.mi.CaiMiYu.GameActivityMiYu;
import com.wk.guessmiyu.mi.CaiNext.GameActivityNext;
import com.wk.guessmiyu.mi.CaiXiaoHua.GameActivityXiaoHua;
import com.wk.guessmiyu.mi.CaiXieHouYu.GameActivityXieHouYu;
import com.wk.guessmiyu.mi.NaoJin.GameActivityNaoJin;
import com.wk.guessmiyu.mi.ZiMi.GameActivityZiMi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Progress labels, each reading level/total; before any pass the first reads 1/ followed by
     * the riddle count.
     */
    static final int[] MENU_LABELS = {R.id.tv_menu_1, R.id.tv_menu_2, R.id.tv_menu_3, R.id.tv_menu_4,
            R.id.tv_menu_5, R.id.tv_menu_6, R.id.tv_menu_7};
    /**
     * Game activity that each menu entry opens, at the same index as MENU_ENTRIES.
     */
    static final Class<?>[] GAMES = {GameActivityMiYu.class, GameActivityZiMi.class, GameActivityNaoJin.class,
            GameActivityXiaoHua.class, GameActivityXieHouYu.class, GameActivityNext.class, GameActivityCCY.class};
    AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
    }

    /** Launches a player who agreed before, so the menu is on top. */
    static Activity launchAgreed(AppHost host) {
        // 1 means agreed; a refusal leaves 0.
        DataTools.saveAppAgreeData(host.app, 1);
        return host.launch();
    }

    /**
     * Visible text of the menu entries that host.click looks for, in the same order as GAMES and
     * MENU_LABELS.
     */
    static final String[] MENU_ENTRIES = {"猜谜语", "猜字谜", "脑筋急转弯", "猜笑话", "猜歇后语", "接下句", "猜成语"};

    static Object field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField sees only fields declared in type itself, so the declaring class has to
        // be passed in; a renamed field throws NoSuchFieldException.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void menuShowsProgressAndOpensEachCategoryWithAClick() {
        Activity menu = launchAgreed(host);
        assertTrue(menu instanceof MainActivity);
        // The shared font is loaded once the menu is up.
        assertNotNull(DataTools.g_ttf);
        // The menu hides the navigation bar through the system UI visibility flags.
        assertTrue((menu.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        assertEquals("1/" + com.wk.guessmiyu.mi.CaiMiYu.GameDataMiYu.TiMuStrArry.length,
                ((TextView) menu.findViewById(R.id.tv_menu_1)).getText().toString());
        for (int i = 0; i < GAMES.length; i++) {
            assertTrue(((TextView) host.top().findViewById(MENU_LABELS[i])).getText().toString().startsWith("1/"));
            assertSame(GAMES[i], host.click(MENU_ENTRIES[i]).getClass());
            // Each menu click plays R.raw.click on the shared SoundPool.
            assertTrue(shadowOf(SoundUtil.soundPool).wasResourcePlayed(R.raw.click));
            host.back();
        }
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void firstRunAgreementIsAskedOnceAndItsLinksOpenThePolicies() {
        Activity top = host.launch();
        assertTrue(top instanceof DialogActivity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("个人信息保护提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        TextView message = dialog.findViewById(R.id.message);
        assertEquals(MainActivity.messageStr, message.getText().toString());
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The agreement text holds four links; the first opens YinSiActivity with the privacy
        // policy text.
        assertEquals(4, links.length);
        links[0].onClick(message);
        assertTrue(host.settle() instanceof YinSiActivity);
        assertEquals(host.app.getString(R.string.yinsi_content),
                ((TextView) host.top().findViewById(R.id.tv_content)).getText().toString());
        host.back();

        // 继续使用 saves agreement 1 and shows the menu; a fresh host then launches straight into
        // MainActivity, so the prompt appears only once.
        assertTrue(host.click("继续使用") instanceof MainActivity);
        assertEquals(1, DataTools.loadAppAgreeData(host.app));

        assertTrue(new AppHost().launch() instanceof MainActivity);
    }

    @Test
    public void refusingTheAgreementEndsTheAppAndSavesNothing() {
        Activity top = host.launch();
        // 放弃并退出 finishes the prompt's activity and leaves the saved agreement at 0.
        host.click("放弃并退出");
        assertTrue(top.isFinishing());
        assertEquals(0, DataTools.loadAppAgreeData(host.app));
    }

    @Test
    public void menuLinksOpenPrivacyPolicyAndUserAgreement() {
        launchAgreed(host);
        int[] links = {R.id.tv_yinsi, R.id.tv_xieyi};
        int[] texts = {R.string.yinsi_content, R.string.xieyi_content};
        for (int i = 0; i < 2; i++) {
            TextView link = host.top().findViewById(links[i]);
            ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
            Activity policy = host.settle();
            // The policy page is told which text to show by the int extra type: 1 for the privacy
            // policy, 2 for the user agreement.
            assertEquals(i + 1, policy.getIntent().getIntExtra("type", 0));
            assertEquals(host.app.getString(texts[i]),
                    ((TextView) policy.findViewById(R.id.tv_content)).getText().toString());
            assertTrue(host.click("返回") instanceof MainActivity);
        }
    }

    @Test
    public void musicSwitchesBetweenOnAndOffAndTheStateIsKept() throws Exception {
        Activity menu = launchAgreed(host);
        // With music on, launching starts BgmService, and its menu player is playing.
        MediaPlayer menuMusic = (MediaPlayer) field(host.music.get(), BgmService.class, "mediaPlayer");
        assertTrue(menuMusic.isPlaying());
        View button = menu.findViewById(R.id.btn_bg_music);
        // One click turns music off: it saves state 2, shows the closed icon and stops the player.
        button.performClick();
        host.settle();
        assertEquals(2, DataTools.loadMusicState(menu));
        assertEquals(R.drawable.bg_music_close_ima, shadowOf(button.getBackground()).getCreatedFromResId());
        assertFalse(menuMusic.isPlaying());

        AppHost again = new AppHost();
        Activity restarted = again.launch();
        // With music saved as off, a new launch leaves the host with no music service, yet still
        // shows the closed icon.
        assertNull(again.music);
        assertEquals(R.drawable.bg_music_close_ima,
                shadowOf(restarted.findViewById(R.id.btn_bg_music).getBackground()).getCreatedFromResId());
        // Turning music back on saves state 1 and plays the menu player.
        restarted.findViewById(R.id.btn_bg_music).performClick();
        again.settle();
        assertEquals(1, DataTools.loadMusicState(restarted));
        assertTrue(((MediaPlayer) field(again.music.get(), BgmService.class, "mediaPlayer")).isPlaying());

        // Opening a game swaps players: the menu player is set to null and the game player plays.
        // The game's own button turns music off there as well.
        Activity game = again.click("猜谜语");
        assertNull(field(again.music.get(), BgmService.class, "mediaPlayer"));
        MediaPlayer gameMusic = (MediaPlayer) field(again.music.get(), BgmService.class, "mediaPlayerGame");
        assertTrue(gameMusic.isPlaying());
        game.findViewById(R.id.btn_bg_music).performClick();
        again.settle();
        assertFalse(gameMusic.isPlaying());
        assertEquals(2, DataTools.loadMusicState(game));
    }

    @Test
    public void bgmServicePlaysPausesAndStopsEachPlayerAndIgnoresOtherIntents() throws Exception {
        String[] players = {"mediaPlayer", "mediaPlayerGame"};
        String[] values = {BgmService.VALUE_MAIN_MENU, BgmService.VALUE_GAME};
        // For each player: pausing with nothing playing creates nothing, and play creates and
        // starts it without touching the other. Pause keeps the same instance, a second play
        // resumes that instance, and stop sets it to null.
        for (int i = 0; i < 2; i++) {
            host.deliver(music(BgmService.ACTION_MUSIC_PAUSE, values[i]));
            assertNull(field(host.music.get(), BgmService.class, players[i]));
            host.deliver(music(BgmService.ACTION_MUSIC_PLAY, values[i]));
            MediaPlayer player = (MediaPlayer) field(host.music.get(), BgmService.class, players[i]);
            assertTrue(player.isPlaying());
            assertNull(field(host.music.get(), BgmService.class, players[1 - i]));
            host.deliver(music(BgmService.ACTION_MUSIC_PAUSE, values[i]));
            assertFalse(player.isPlaying());
            host.deliver(music(BgmService.ACTION_MUSIC_PLAY, values[i]));
            assertSame(player, field(host.music.get(), BgmService.class, players[i]));
            assertTrue(player.isPlaying());
            host.deliver(music(BgmService.ACTION_MUSIC_STOP, values[i]));
            assertNull(field(host.music.get(), BgmService.class, players[i]));
        }
        // An unknown value, or an unknown action, starts neither player.
        host.deliver(music(BgmService.ACTION_MUSIC_PLAY, "other"));
        host.deliver(music("other", BgmService.VALUE_MAIN_MENU));
        assertNull(field(host.music.get(), BgmService.class, players[0]));
        assertNull(field(host.music.get(), BgmService.class, players[1]));

        BgmService restarted = Robolectric.buildService(BgmService.class).create().get();
        // A start with a null intent returns START_STICKY, which asks the system to restart the
        // service if it is killed.
        assertEquals(Service.START_STICKY, restarted.onStartCommand(null, Service.START_FLAG_RETRY, 1));
    }

    private Intent music(String action, String value) {
        // The action chooses play, pause or stop, and EXTRA_PARAM picks the menu or the game
        // player.
        return new Intent(host.app, BgmService.class).setAction(action).putExtra(BgmService.EXTRA_PARAM, value);
    }
}
