/*
 * Keeps 13 character-riddle entries and the progress count as an int under ZiMiGuan in the private
 * GameData preferences.
 */
package com.wk.guessmiyu.mi.ZiMi;

import android.content.Context;

/**
 * 字谜：打一字的题目和已闯关数
 */
public class GameDataZiMi {
    // 每项为“题目-答案”
    public static String[] TiMuStrArry = {
            "一口咬掉牛尾巴-告",
            "一人一张口，口下长只手-拿",
            "一加一不是二-王",
            "十张口，一颗心-思",
            "两人站在土上-坐",
            "人在草木中-茶",
            "一月一日-明",
            "半个月亮-胖",
            "一大二小-奈",
            "上小下大-尖",
            "三人同日去看花-春",
            "一人在内-肉",
            "林中起火-焚"
    };

    /**
     * Returns 0 before anything is saved.
     */
    public static int loadZiMiGuanData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("ZiMiGuan", 0);
    }

    public static void saveZiMiGuanData(Context context, int value) {
        // commit() writes synchronously.
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("ZiMiGuan", value).commit();
    }

    /**
     * guan从1开始计数
     */
    public static String getQuestionAnswer(int guan) {
        // guan 1 reads index 0; values outside 1..13 throw ArrayIndexOutOfBoundsException.
        return TiMuStrArry[guan - 1];
    }
}
