/*
 * Keeps 13 saying entries split by one '-', and the progress count as an int under XieHouYuGuan in
 * the private GameData preferences.
 */
package com.wk.guessmiyu.mi.CaiXieHouYu;

import android.content.Context;

/**
 * 歇后语：接后半句的题目和已闯关数
 */
public class GameDataXieHouYu {
    // 每项为“题目-答案”
    public static String[] TiMuStrArry = {
            "泥菩萨过江-自身难保",
            "哑巴吃黄连-有苦说不出",
            "竹篮打水-一场空",
            "黄鼠狼给鸡拜年-没安好心",
            "外甥打灯笼-照旧",
            "芝麻开花-节节高",
            "丈二和尚-摸不着头脑",
            "八仙过海-各显神通",
            "猪八戒照镜子-里外不是人",
            "孔夫子搬家-尽是书",
            "老鼠过街-人人喊打",
            "肉包子打狗-有去无回",
            "千里送鹅毛-礼轻情意重"
    };

    /**
     * Returns 0 until the first save.
     */
    public static int loadXieHouYuGuanData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("XieHouYuGuan", 0);
    }

    public static void saveXieHouYuGuanData(Context context, int value) {
        // commit() writes synchronously.
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("XieHouYuGuan", value).commit();
    }

    /**
     * guan从1开始计数
     */
    public static String getQuestionAnswer(int guan) {
        // guan 13 reads index 12, the last entry; 0 or above 13 throws
        // ArrayIndexOutOfBoundsException.
        return TiMuStrArry[guan - 1];
    }
}
