/*
 * Plays looping background music from start intents. onStartCommand queues each intent as a
 * message, and ServiceHandler, on the thread made in onCreate, reads EXTRA_PARAM to pick the menu
 * or game player, then the action to play, pause or stop it. Both player fields are touched only
 * on that thread, so commands never run at the same time as each other or as the release queued by
 * onDestroy. onCreate must run before any command, since it builds the looper and handler that
 * onStartCommand and onDestroy use.
 */
package com.wk.guessmiyu.mi;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Background music service with two independent looping players: one for the main menu
 * (VALUE_MAIN_MENU) and one for the game (VALUE_GAME). Commands arrive as start intents and run one
 * at a time on a private handler thread.
 */
public class BgmService extends Service {
    /**
     * The three actions are compared against Intent.getAction(); an intent whose action matches
     * none of them is ignored.
     */
    public static final String ACTION_MUSIC_PAUSE = "com.wk.guessmiyu.mi.action.ACTION_MUSIC_PAUSE";
    public static final String ACTION_MUSIC_PLAY = "com.wk.guessmiyu.mi.action.ACTION_MUSIC_PLAY";
    public static final String ACTION_MUSIC_STOP = "com.wk.guessmiyu.mi.action.ACTION_MUSIC_STOP";
    public static final String APP_TAG = "SUDOKU_TAG";
    /**
     * Its value must equal VALUE_MAIN_MENU or VALUE_GAME; any other value, or none, makes the
     * handler ignore the intent.
     */
    public static final String EXTRA_PARAM = "com.wk.guessmiyu.mi.extra.PARAM";
    public static final String VALUE_MAIN_MENU = "com.wk.guessmiyu.mi.value.mainmenu";
    public static final String VALUE_GAME = "com.wk.guessmiyu.mi.value.game";
    /**
     * Both are set in onCreate, before any command arrives; onStartCommand and onDestroy
     * dereference them without a null check.
     */
    private volatile ServiceHandler mServiceHandler;
    private volatile Looper mServiceLooper;
    /**
     * Created on the first play and set back to null on stop, so null means that source has no
     * player holding media resources.
     */
    private MediaPlayer mediaPlayer;
    private MediaPlayer mediaPlayerGame;

    private final class ServiceHandler extends Handler {
        private ServiceHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(Message message) {
            Intent intent = (Intent) message.obj;
            String source = intent.getStringExtra(EXTRA_PARAM);
            if (VALUE_MAIN_MENU.equals(source)) {
                if (ACTION_MUSIC_PLAY.equals(intent.getAction())) {
                    // The player is created only once, so a play after a pause reuses it and
                    // resumes from where it paused.
                    if (BgmService.this.mediaPlayer == null) {
                        BgmService.this.mediaPlayer = MediaPlayer.create(BgmService.this, R.raw.bg_music_main);
                        BgmService.this.mediaPlayer.setLooping(true);
                    }
                    BgmService.this.mediaPlayer.start();
                } else if (ACTION_MUSIC_PAUSE.equals(intent.getAction())) {
                    if (BgmService.this.mediaPlayer != null) {
                        BgmService.this.mediaPlayer.pause();
                    }
                } else if (ACTION_MUSIC_STOP.equals(intent.getAction()) && BgmService.this.mediaPlayer != null) {
                    BgmService.this.mediaPlayer.stop();
                    BgmService.this.mediaPlayer.release();
                    BgmService.this.mediaPlayer = null;
                }
            } else if (VALUE_GAME.equals(source)) {
                if (ACTION_MUSIC_PLAY.equals(intent.getAction())) {
                    if (BgmService.this.mediaPlayerGame == null) {
                        BgmService.this.mediaPlayerGame = MediaPlayer.create(BgmService.this, R.raw.bg_music_game);
                        BgmService.this.mediaPlayerGame.setLooping(true);
                    }
                    BgmService.this.mediaPlayerGame.start();
                } else if (ACTION_MUSIC_PAUSE.equals(intent.getAction())) {
                    if (BgmService.this.mediaPlayerGame != null) {
                        BgmService.this.mediaPlayerGame.pause();
                    }
                } else if (ACTION_MUSIC_STOP.equals(intent.getAction()) && BgmService.this.mediaPlayerGame != null) {
                    BgmService.this.mediaPlayerGame.stop();
                    BgmService.this.mediaPlayerGame.release();
                    BgmService.this.mediaPlayerGame = null;
                }
            }
        }
    }

    /**
     * Returning null means clients cannot bind; the service is driven only through start intents.
     */
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        HandlerThread handlerThread = new HandlerThread("BgmServiceHandlerThread");
        handlerThread.start();
        this.mServiceLooper = handlerThread.getLooper();
        this.mServiceHandler = new ServiceHandler(this.mServiceLooper);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the system killed the service brings no intent and no command.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        Log.v(APP_TAG, " BgmService " + intent.getAction());
        // The intent travels in obj so that handleMessage, on the handler thread, can read its
        // action and extra.
        Message message = this.mServiceHandler.obtainMessage();
        message.arg1 = startId;
        message.obj = intent;
        this.mServiceHandler.sendMessage(message);
        return super.onStartCommand(intent, flags, startId);
    }

    public void onDestroy() {
        Log.v(APP_TAG, " BgmService onDestroy");
        super.onDestroy();
        // Commands not yet handled are dropped. The players are released on the handler thread,
        // after the command that it may be running, and the thread then ends.
        this.mServiceHandler.removeCallbacksAndMessages(null);
        this.mServiceHandler.post(new Runnable() {
            public void run() {
                MediaPlayer player = BgmService.this.mediaPlayer;
                if (player != null) {
                    player.release();
                }
                MediaPlayer gamePlayer = BgmService.this.mediaPlayerGame;
                if (gamePlayer != null) {
                    gamePlayer.release();
                }
            }
        });
        // Unlike quit(), quitSafely still runs messages already due, including the release
        // runnable posted just above.
        this.mServiceLooper.quitSafely();
    }

    /**
     * Works only on the player passed in, not on the service's own fields; a null argument throws
     * NullPointerException.
     */
    public boolean isplay(MediaPlayer player) {
        return player.isPlaying();
    }

    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
