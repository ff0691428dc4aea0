package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener (an ad service is not rebuilt here).
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(final int errorCode) {
    }
}
