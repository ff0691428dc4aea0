package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner size: g is the one size the app asks for.
 */
public final class AdSize {
    public static final AdSize g = new AdSize(50);

    final int heightDp;

    private AdSize(final int heightDp) {
        this.heightDp = heightDp;
    }
}
