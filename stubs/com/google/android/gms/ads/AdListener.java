package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' listener, under the names the app calls: a() closed, b() loaded.
 */
public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void onAdFailedToLoad(final int errorCode) {
    }
}
