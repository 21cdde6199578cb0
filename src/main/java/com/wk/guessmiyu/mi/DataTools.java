/*
 * Stores game progress, coins, settings and flags as ints in one private preferences file. Each
 * value has a load/save pair that shares one key, and the load returns a default when nothing has
 * been saved. HighGuan and MyGameCoin append an index to their key, and the WStatus list keeps a
 * size entry plus one entry per element. The class also holds process-wide static state that is
 * never persisted, plus helpers that shuffle characters, check a phone-number pattern, read
 * today's date as an int and test SIM readiness.
 */
package com.wk.guessmiyu.mi;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Persistence helpers over the private "GameData" preferences file. Every save uses
 * commit(), which writes synchronously and blocks the caller until the write finishes; its result
 * is discarded except in saveRandomGreadList.
 */
public class DataTools {
    private static final int CoinGived = 50;
    public static final int deline = 20210202;
    /**
     * These statics last only as long as the process; g_music_state starts at 1, matching the
     * default of loadMusicState.
     */
    public static int entryFlag = 0;
    public static int g_music_state = 1;
    public static Typeface g_ttf;
    public static int rewardFlag;

    public static void initRandomGreadList(Context context) {
    }

    /**
     * Returns 0 until saveSeasonNum has been called.
     */
    public static int loadSeasonNum(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("GameSeason", 0);
    }

    public static void saveSeasonNum(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("GameSeason", value).commit();
    }

    public static int loadTongGuanTime(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("TongGuanTime", 0);
    }

    public static void saveTongGuanTime(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("TongGuanTime", value).commit();
    }

    public static int loadCoinData(Context context) {
        // A player with no saved value starts with CoinGived coins.
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("currentCoin", CoinGived);
    }

    public static void saveCoinData(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("currentCoin", value).commit();
    }

    public static int loadHighGreadData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("HighGread", 0);
    }

    public static void saveHighGreadData(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("HighGread", value).commit();
    }

    /**
     * The key is "HighGuan" plus the decimal level, so level 3 uses "HighGuan3" and each level
     * keeps its own value, 0 until saved.
     */
    public static int loadHighGuanData(Context context, int level) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("HighGuan" + level, 0);
    }

    public static void saveHighGuanData(Context context, int level, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("HighGuan" + level, value).commit();
    }

    public static int loadGoodSayData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("GoodSay", 0);
    }

    public static void saveGoodSayData(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("GoodSay", value).commit();
    }

    public static int loadAttentionData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("Attention", 0);
    }

    public static void saveAttentionData(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("Attention", value).commit();
    }

    public static int loadAllMusicData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("AllMusic", 0);
    }

    public static void saveAllMusicData(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("AllMusic", value).commit();
    }

    /**
     * split("") yields one string per char, with no leading empty element on Java 8 and later, so
     * "abc" might come back as "cab"; an empty source gives "". Arrays.asList is fixed-size but
     * supports set, which is all Collections.shuffle needs.
     */
    public static String getRandomString(String source) {
        List<String> list = Arrays.asList(source.split(""));
        Collections.shuffle(list);
        String result = "";
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            result = result + iterator.next();
        }
        return result;
    }

    /**
     * Accepts exactly 11 digits starting with 13, 15 or 18; after 15 the class [^4,\D] allows any
     * digit except 4. So "13812345678" matches, while "15412345678" and any 10-digit number do
     * not. matches() requires the whole string.
     */
    public static boolean isMobileNO(String number) {
        return Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$").matcher(number).matches();
    }

    /**
     * The yyyyMMdd pattern turns today, in the default time zone, into an eight-digit int that
     * orders like the calendar, so dates can be compared with < and >.
     */
    public static int getCurrentDate() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    public static int loadSignData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("Sign", 0);
    }

    public static void saveSignData(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("Sign", value).commit();
    }

    /**
     * A missing WStatus_size gives 0, so a list that was never saved comes back empty; any missing
     * element reads as 0.
     */
    private static List<Integer> loadRandomGreadList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("GameData", Context.MODE_PRIVATE);
        List<Integer> arrayList = new ArrayList<>();
        int size = sharedPreferences.getInt("WStatus_size", 0);
        for (int index = 0; index < size; index++) {
            arrayList.add(sharedPreferences.getInt("WStatus_" + index, 0));
        }
        return arrayList;
    }

    /**
     * When a new list is shorter, entries past its size stay in the file, but loadRandomGreadList
     * never reads them because it stops at WStatus_size. Returns commit's result.
     */
    private static boolean saveRandomGreadList(Context context, List<Integer> list) {
        SharedPreferences.Editor edit = context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit();
        edit.putInt("WStatus_size", list.size());
        for (int i = 0; i < list.size(); i++) {
            edit.remove("WStatus_" + i);
            edit.putInt("WStatus_" + i, list.get(i));
        }
        return edit.commit();
    }

    /**
     * True only when the SIM state is SIM_STATE_READY; any exception while getting the service or
     * its state is printed and answered with false.
     */
    public static boolean isSimCardUsed(Context context) {
        boolean used = false;
        try {
            if (TelephonyManager.SIM_STATE_READY
                    == ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState()) {
                used = true;
            }
            return used;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Indexed like loadHighGuanData: index 2 uses key "MyGameCoin2", default 0.
     */
    public static int loadMyGameCoinData(Context context, int index) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("MyGameCoin" + index, 0);
    }

    public static void saveMyGameCoinData(Context context, int index, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("MyGameCoin" + index, value).commit();
    }

    public static int loadAppAgreeData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("AppAgree", 0);
    }

    public static void saveAppAgreeData(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("AppAgree", value).commit();
    }

    /**
     * Unlike most values here, this one defaults to 1 rather than 0.
     */
    public static int loadMusicState(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("MusicState", 1);
    }

    public static void saveMusicState(Context context, int value) {
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("MusicState", value).commit();
    }
}
