/*
 * Stand-in for the ad service, which is not rebuilt here: what an ad view tells of its loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
