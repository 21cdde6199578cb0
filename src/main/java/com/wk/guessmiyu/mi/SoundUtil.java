/*
 * One static SoundPool with up to 5 streams and the click sound stored under index 1;
 * initSoundPool must run before playSound.
 */
package com.wk.guessmiyu.mi;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * 系统音效：index 1 为点击音
 */
public class SoundUtil {
    static SoundPool soundPool;
    private static HashMap<Integer, Integer> soundMap = new HashMap<Integer, Integer>();

    public static void initSoundPool(Context context) {
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundMap.put(1, soundPool.load(context, R.raw.click, 1));
    }

    public static void playSound(Context context, int index, int loop) {
        // loop 0 plays once; an index with no entry unboxes null and throws.
        soundPool.play(soundMap.get(index), 1, 1, 1, loop, 1f);
    }
}
