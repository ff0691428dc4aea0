package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner (an ad service is not rebuilt here): every request is
 * filled on the main thread's next turn, and a loaded banner shows as a plain grey strip.
 */
public class AdView extends View {
    private AdSize size = AdSize.SMART_BANNER;
    private AdListener listener;

    public AdView(final Context context) {
        super(context);
    }

    public void setAdUnitId(final String adUnitId) {
    }

    public void setAdSize(final AdSize size) {
        this.size = size;
    }

    public void setAdListener(final AdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub always fills the request. The SDK instead throws when the ad unit ID is unset.
     */
    public void loadAd(final AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setBackgroundColor(Color.GRAY);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                (int) (size.heightDp * getResources().getDisplayMetrics().density));
    }
}
