package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads' interstitial (an ad service is not rebuilt here): every request
 * is filled on the main thread's next turn; show() shows nothing, uses the ad up and reports it closed.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(final Context context) {
    }

    public void setAdUnitId(final String adUnitId) {
    }

    public void setAdListener(final AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Closes within show() here. The SDK reports closing only once the user dismisses the ad.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
