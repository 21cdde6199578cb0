/*
 * Stand-in for the ad mediation SDK's error: no registry serves that SDK, so this folder holds a
 * plain replacement with only what the app calls.
 */
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
