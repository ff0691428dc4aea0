package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' banner size: the app asks for SMART_BANNER alone.
 */
public final class AdSize {
    /**
     * This stub fixes the height at 50 dp. The real smart banner's height depends on the screen
     * height.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(final int heightDp) {
        this.heightDp = heightDp;
    }
}
