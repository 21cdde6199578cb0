/*
 * Stand-in for the game SDK's session callback: no registry serves that SDK, so this folder holds a
 * plain replacement with only what the app calls.
 */
package com.xiaomi.hy.dj;

public interface SessionReadyCallback {
    void onSessionReady();
}
