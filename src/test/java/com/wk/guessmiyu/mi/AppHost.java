package com.wk.guessmiyu.mi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the Android host's part under Robolectric, which records what an app asks for but does
 * not act on it: it starts the activities and the music service that the app asks for, keeps the
 * back stack, hands results back to the activity that asked for them, and knows the media.
 */
public class AppHost {
    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Integer> requestCodes = new ArrayList<>();
    ServiceController<BgmService> music;
    private int startId;

    /** A new host is a new process, so the app's static state starts from its defaults. */
    public AppHost() {
        DataTools.entryFlag = 0;
        DataTools.rewardFlag = 0;
        DataTools.g_ttf = null;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Starts the app as a launcher does, through the launch intent that the manifest gives. */
    public Activity launch() {
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        return settle();
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Does what the app asked of the host since the last call; returns the activity on top. */
    public Activity settle() {
        ShadowApplication shadowApp = shadowOf(app);
        boolean busy = true;
        while (busy) {
            shadowOf(Looper.getMainLooper()).idle();
            busy = false;
            while (shadowApp.getNextStoppedService() != null) {
                if (music != null) {
                    music.destroy();
                    music = null;
                }
            }
            Intent service;
            while ((service = shadowApp.getNextStartedService()) != null) {
                deliver(service);
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    close(i);
                    busy = true;
                }
            }
            Intent intent = shadowApp.getNextStartedActivity();
            if (intent != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(top()).getNextStartedActivityForResult();
                start(intent, forResult == null ? -1 : forResult.requestCode);
                busy = true;
            }
        }
        return top();
    }

    /** Presses the back key on the screen on top. */
    public Activity back() {
        Activity activity = top();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.onBackPressed();
        return settle();
    }

    /** Taps the view on the top screen, or on a dialog over it, that shows this text. */
    public Activity click(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : top().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && text.equals(((TextView) view).getText().toString())) {
                view.performClick();
                return settle();
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + describe());
    }

    private void start(Intent intent, int requestCode) {
        Class<? extends Activity> target;
        try {
            target = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass() == target) {
                    while (stack.size() > i) {
                        close(stack.size() - 1);
                    }
                    break;
                }
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(target, intent).setup();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
    }

    /** Takes activity i off the stack; the one below it comes back, with its result if it asked. */
    private void close(int i) {
        ActivityController<? extends Activity> closing = stack.remove(i);
        int requestCode = requestCodes.remove(i);
        boolean wasTop = i == stack.size();
        if (wasTop) {
            closing.pause();
        }
        if (wasTop && !stack.isEmpty() && !stack.get(i - 1).get().isFinishing()) {
            ActivityController<? extends Activity> below = stack.get(i - 1);
            below.restart();
            if (requestCode >= 0) {
                ShadowActivity shadow = shadowOf(closing.get());
                shadowOf(below.get()).receiveResult(closing.getIntent(), shadow.getResultCode(),
                        shadow.getResultIntent());
            }
            below.resume();
        }
        if (wasTop) {
            closing.stop();
        }
        closing.destroy();
    }

    void deliver(Intent intent) {
        if (music == null) {
            music = Robolectric.buildService(BgmService.class, intent).create();
        }
        music.withIntent(intent).startCommand(0, ++startId);
        try {
            Field field = BgmService.class.getDeclaredField("mServiceLooper");
            field.setAccessible(true);
            shadowOf((Looper) field.get(music.get())).idle();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts that a person sees on each screen, from the bottom of the stack up. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        for (ActivityController<? extends Activity> controller : stack) {
            out.append("[").append(controller.get().getClass().getSimpleName()).append("]");
            texts(controller.get().getWindow().getDecorView(), out);
            out.append("\n");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("[dialog]");
            texts(dialog.getWindow().getDecorView(), out);
            out.append("\n");
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
