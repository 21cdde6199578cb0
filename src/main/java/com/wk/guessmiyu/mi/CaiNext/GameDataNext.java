/*
 * Keeps 13 pairs of poem lines and the progress count under NextGuan in the private GameData
 * preferences file shared with the other modes.
 */
package com.wk.guessmiyu.mi.CaiNext;

import android.content.Context;

/**
 * 接下句的题目和已闯关数
 */
public class GameDataNext {
    // 每项为“题目-答案”
    public static String[] TiMuStrArry = {
            "床前明月光-疑是地上霜",
            "白日依山尽-黄河入海流",
            "春眠不觉晓-处处闻啼鸟",
            "锄禾日当午-汗滴禾下土",
            "举头望明月-低头思故乡",
            "离离原上草-一岁一枯荣",
            "野火烧不尽-春风吹又生",
            "千山鸟飞绝-万径人踪灭",
            "欲穷千里目-更上一层楼",
            "两个黄鹂鸣翠柳-一行白鹭上青天",
            "谁知盘中餐-粒粒皆辛苦",
            "红豆生南国-春来发几枝",
            "海内存知己-天涯若比邻"
    };

    /**
     * Defaults to 0 before the first save.
     */
    public static int loadNextGuanData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("NextGuan", 0);
    }

    public static void saveNextGuanData(Context context, int value) {
        // commit() writes synchronously.
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("NextGuan", value).commit();
    }

    /**
     * guan从1开始计数
     */
    public static String getQuestionAnswer(int guan) {
        // guan 1 returns index 0; anything outside 1..13 throws ArrayIndexOutOfBoundsException.
        return TiMuStrArry[guan - 1];
    }
}
