/*
 * Drives each of the seven riddle categories under Robolectric, starting from the main menu and
 * tapping board cells as a player would. It checks the game screen, the level-passed screen, coins
 * and saved progress. DATA, PASSED, MenuTest.MENU_ENTRIES and MenuTest.MENU_LABELS are matched by
 * index, so a category must sit at the same position in all four. Each riddle string splits at "-"
 * into the question shown in tv_mimian and the answer, which tap spells out on the 18-cell board.
 * Every test saves agreement first, so launch lands on the menu.
 */
package com.wk.guessmiyu.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.wk.guessmiyu.mi.CaiCCY.GameDataCCY;
import com.wk.guessmiyu.mi.CaiCCY.GuoGuanActivityCCY;
import com.wk.guessmiyu.mi.CaiMiYu.GameDataMiYu;
import com.wk.guessmiyu.mi.CaiMiYu.GuoGuanActivityMiYu;
import com.wk.guessmiyu.mi.CaiNext.GameDataNext;
import com.wk.guessmiyu.mi.CaiNext.GuoGuanActivityNext;
import com.wk.guessmiyu.mi.CaiXiaoHua.GameDataXiaoHua;
import com.wk.guessmiyu.mi.CaiXiaoHua.GuoGuanActivityXiaoHua;
import com.wk.guessmiyu.mi.CaiXieHouYu.GameDataXieHouYu;
import com.wk.guessmiyu.mi.CaiXieHouYu.GuoGuanActivityXieHouYu;
import com.wk.guessmiyu.mi.NaoJin.GameDataNaoJin;
import com.wk.guessmiyu.mi.NaoJin.GuoGuanActivityNaoJin;
import com.wk.guessmiyu.mi.ZiMi.GameDataZiMi;
import com.wk.guessmiyu.mi.ZiMi.GuoGuanActivityZiMi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    /**
     * Riddle lists per category, in menu order; entry [0] is level 1. Each entry splits at "-"
     * into question [0] and answer [1]; for example, the first 猜谜语 entry has the answer 花生.
     */
    static final String[][] DATA = {GameDataMiYu.TiMuStrArry, GameDataZiMi.TiMuStrArry, GameDataNaoJin.TiMuStrArry,
            GameDataXiaoHua.TiMuStrArry, GameDataXieHouYu.TiMuStrArry, GameDataNext.TiMuStrArry, GameDataCCY.TiMuStrArry};
    /**
     * The level-passed activity that each category opens on a right answer, at the same index as
     * its DATA list.
     */
    static final Class<?>[] PASSED = {GuoGuanActivityMiYu.class, GuoGuanActivityZiMi.class, GuoGuanActivityNaoJin.class,
            GuoGuanActivityXiaoHua.class, GuoGuanActivityXieHouYu.class, GuoGuanActivityNext.class, GuoGuanActivityCCY.class};
    /**
     * The 18 board cells in the order tap searches them; the first matching visible cell in this
     * order wins.
     */
    static final int[] BOARD = {R.id.input_1, R.id.input_2, R.id.input_3, R.id.input_4, R.id.input_5, R.id.input_6,
            R.id.input_7, R.id.input_8, R.id.input_9, R.id.input_10, R.id.input_11, R.id.input_12, R.id.input_13,
            R.id.input_14, R.id.input_15, R.id.input_16, R.id.input_17, R.id.input_18};
    /**
     * Seven answer slots, one per answer character; slots beyond the answer's length are expected
     * to be GONE.
     */
    static final int[] SLOTS = {R.id.answ_1, R.id.answ_2, R.id.answ_3, R.id.answ_4, R.id.answ_5, R.id.answ_6, R.id.answ_7};
    AppHost host;

    @Before
    public void setUp() {
        host = new AppHost();
        // Saving agreement 1 skips the first-run agreement prompt, so launch puts MainActivity on
        // top instead of DialogActivity.
        DataTools.saveAppAgreeData(host.app, 1);
    }

    /**
     * The id must name a TextView, or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the first visible board cell that holds each character in turn. */
    static Activity tap(AppHost host, String characters) {
        for (char c : characters.toCharArray()) {
            View cell = null;
            for (int id : BOARD) {
                View view = host.top().findViewById(id);
                // The VISIBLE check relies on a tapped cell no longer being visible, so a repeated
                // character such as the second 人 in 人山人 matches a later cell instead of the one
                // already used.
                if (cell == null && view.getVisibility() == View.VISIBLE && text(host.top(), id).equals(String.valueOf(c))) {
                    cell = view;
                }
            }
            // A character missing from the visible board leaves cell null, so this click throws
            // and the test fails.
            cell.performClick();
        }
        // The activity then on top is returned, which callers compare against the game or the
        // passed screen.
        return host.settle();
    }

    @Test
    public void eachCategoryPlaysFromTheMenuThroughARightAnswerAndBack() {
        host.launch();
        // Running coin total, compared with the saved value after every category.
        int coins = DataTools.loadCoinData(host.app);
        for (int i = 0; i < DATA.length; i++) {
            String[] first = DATA[i][0].split("-");
            // Nothing was saved before launch, so every category is expected to open at level 1
            // with the current coin count shown.
            Activity game = host.click(MenuTest.MENU_ENTRIES[i]);
            assertEquals(first[0], text(game, R.id.tv_mimian));
            assertEquals("1", text(game, R.id.tv_guan));
            assertEquals(coins + "", text(game, R.id.tv_coin));

            Activity passed = tap(host, first[1]);
            assertSame(PASSED[i], passed.getClass());
            assertEquals("答案:" + first[1], text(passed, R.id.tv_answer));
            // Each pass adds 2 coins, so after all seven categories the total is the starting
            // value plus 14.
            coins += 2;
            assertEquals(coins, DataTools.loadCoinData(host.app));

            // 下一关 returns to the same game activity object, which now shows level 2 with the
            // second riddle.
            assertSame(game, host.click("下一关"));
            assertEquals(DATA[i][1].split("-")[0], text(game, R.id.tv_mimian));
            assertEquals("2", text(game, R.id.tv_guan));
            Activity menu = host.back();
            assertTrue(menu instanceof MainActivity);
            // The menu label reads level/total, so one pass moves it from 1/ to 2/.
            assertEquals("2/" + DATA[i].length, text(menu, MenuTest.MENU_LABELS[i]));
        }
    }

    @Test
    public void boardHoldsEighteenCellsWithEveryAnswerCharacterAndOneSlotEach() {
        host.launch();
        Activity game = host.click("猜谜语");
        String answer = DATA[0][0].split("-")[1];
        List<String> board = new ArrayList<>();
        for (int id : BOARD) {
            assertEquals(1, text(game, id).length());
            board.add(text(game, id));
        }
        assertEquals(18, board.size());
        // Removing one board entry per answer character also checks that a repeated character
        // appears as often as the answer needs it.
        for (char c : answer.toCharArray()) {
            assertTrue(board.remove(String.valueOf(c)));
        }
        // Slot i is shown only when i is below the answer length; for 花生, slots 1–2 are VISIBLE
        // and 3–7 are GONE.
        for (int i = 0; i < SLOTS.length; i++) {
            assertEquals(i < answer.length() ? View.VISIBLE : View.GONE, game.findViewById(SLOTS[i]).getVisibility());
        }
    }

    @Test
    public void slotsFillInOrderAndGiveCharactersBackEvenWhenOneRepeats() {
        host.launch();
        Activity game = host.click("猜成语");
        assertEquals("人山人海", DATA[6][0].split("-")[1]);
        View later = null;
        // Keeps the last 人 cell in board order, so the test taps a different cell from the one tap
        // would pick.
        for (int id : BOARD) {
            later = text(game, id).equals("人") ? game.findViewById(id) : later;
        }
        later.performClick();
        assertEquals("人", text(game, R.id.answ_1));
        // Tapping a filled slot empties it and gives its character back, so all 18 cells are
        // visible again.
        game.findViewById(R.id.answ_1).performClick();
        assertEquals("", text(game, R.id.answ_1));
        int visible = 0;
        for (int id : BOARD) {
            visible += game.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(18, visible);

        // After 人山人 fills slots 1–3, emptying slot 1 and tapping 人海 puts 人 back into slot 1 and 海
        // into slot 4. The first empty slot is filled first, which spells 人山人海.
        tap(host, "人山人");
        game.findViewById(R.id.answ_1).performClick();
        assertSame(GuoGuanActivityCCY.class, tap(host, "人海").getClass());
    }

    @Test
    public void aWrongAnswerSaysSoAndTheRightOneStillPasses() {
        host.launch();
        Activity game = host.click("猜谜语");
        assertEquals("花生", DATA[0][0].split("-")[1]);
        // 生花 fills both slots in the wrong order, so the game stays on top and shows the toast
        // 猜错了.
        assertSame(game, tap(host, "生花"));
        assertEquals("猜错了", ShadowToast.getTextOfLatestToast());
        // Both slots are emptied before the right characters go in again.
        game.findViewById(R.id.answ_1).performClick();
        game.findViewById(R.id.answ_2).performClick();
        tap(host, "花生");
        Activity menu = host.click("返回菜单");
        assertTrue(menu instanceof MainActivity);
        // 返回菜单 on the passed screen returns to the menu, whose first label now shows level 2.
        assertEquals("2/" + DATA[0].length, text(menu, R.id.tv_menu_1));
    }

    @Test
    public void passingTheLastRiddleCompletesTheCategoryAndItCanStartAgain() {
        // Starts at the last 接下句 riddle by saving its index before launch.
        int last = DATA[5].length - 1;
        GameDataNext.saveNextGuanData(host.app, last);
        host.launch();
        Activity game = host.click("接下句");
        assertEquals(last + 1 + "", text(game, R.id.tv_guan));
        tap(host, DATA[5][last].split("-")[1]);
        // Passing the last riddle gives 52 coins, the starting 50 plus 2, but the saved index
        // stays at last instead of moving past the end.
        assertEquals(52, DataTools.loadCoinData(host.app));
        assertEquals(last, GameDataNext.loadNextGuanData(host.app));

        // 重新开始 resets the saved index to 0 and reloads level 1 in the same activity.
        assertSame(game, host.click("重新开始"));
        assertEquals(0, GameDataNext.loadNextGuanData(host.app));
        assertEquals("1", text(game, R.id.tv_guan));
        assertEquals(DATA[5][0].split("-")[0], text(game, R.id.tv_mimian));
    }
}
