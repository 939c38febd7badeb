/*
 * Stand-in for the ad service, which is not rebuilt here. There is no ad network, so every load
 * fails with a network error, reported to the listener at once; the banner stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /** The error code of a load that could not reach the network. */
    private static final int NETWORK_ERROR = 2;

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and fails inside the call; the real AdView fetches an ad asynchronously
     * and calls back later.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(NETWORK_ERROR);
        }
    }
}
