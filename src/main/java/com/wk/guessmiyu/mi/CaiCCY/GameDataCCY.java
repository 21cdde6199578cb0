/*
 * Holds 13 idiom entries and stores progress as an int under key CCYGuan in the private GameData
 * preferences file, which each game mode shares under its own key.
 */
package com.wk.guessmiyu.mi.CaiCCY;

import android.content.Context;

/**
 * 猜成语的题目和已闯关数
 */
public class GameDataCCY {
    // 每项为“题目-答案”
    public static String[] TiMuStrArry = {
            "形容人多拥挤，像山和海一样-人山人海",
            "在树下等撞死的兔子，比喻死守经验不知变通-守株待兔",
            "画蛇时给蛇添上脚，比喻多此一举-画蛇添足",
            "羊丢了再修羊圈，还不算晚-亡羊补牢",
            "坐在井底看天，比喻眼界狭小-坐井观天",
            "拔起禾苗帮它长高，比喻急于求成反而坏事-拔苗助长",
            "捂住耳朵去偷铃铛，比喻自己欺骗自己-掩耳盗铃",
            "一抬手就能做到，形容事情轻松-举手之劳",
            "在画好的龙上点眼睛，比喻关键处一笔使内容生动-画龙点睛",
            "在纸上谈论打仗，比喻空谈理论不能解决实际问题-纸上谈兵",
            "三个人都说有老虎，大家就信了，比喻谣言重复多了就使人相信-三人成虎",
            "对着牛弹琴，比喻说话不看对象-对牛弹琴",
            "井底的青蛙，比喻见识短浅的人-井底之蛙"
    };

    /**
     * Returns 0 until something has been saved.
     */
    public static int loadCCYGuanData(Context context) {
        return context.getSharedPreferences("GameData", Context.MODE_PRIVATE).getInt("CCYGuan", 0);
    }

    public static void saveCCYGuanData(Context context, int value) {
        // commit() writes synchronously before returning.
        context.getSharedPreferences("GameData", Context.MODE_PRIVATE).edit().putInt("CCYGuan", value).commit();
    }

    /**
     * guan从1开始计数
     */
    public static String getQuestionAnswer(int guan) {
        // guan 1 reads index 0, so 0, negatives or values above 13 throw
        // ArrayIndexOutOfBoundsException; the entry is returned whole, separator included.
        return TiMuStrArry[guan - 1];
    }
}
