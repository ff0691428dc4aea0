/*
 * Shared base for the screens: it sets a full-screen untitled window, paces an interstitial ad,
 * loads banners into a container and offers a share action. Callers hand showAdThen a
 * Continuation, and a shown ad delays it until the ad closes. The default Continuation loads the
 * next interstitial, so loading is driven by continuations rather than by onCreate.
 */
package com.privotor.pianotilesgameforbp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public abstract class BaseActivity extends AppCompatActivity {
    protected AdView bannerAd;
    private InterstitialAd interstitialAd;
    private static int pendingAds = 0;
    /**
     * Per-activity counter deciding which showAdThen calls may show an ad.
     */
    private int showCount = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Set before super.onCreate, since a window feature must be requested before any content
        // exists.
        setTheme(R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    private void loadInterstitial() {
        if (isFinishing()) {
            return;
        }
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admobinter));
        }
        // Skips a request while one is loading or an ad is already waiting, so repeated
        // continuations don't stack loads.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            Log.e("ADS", getClass().getSimpleName() + " admob loading");
        }
    }

    public void proceed() {
        showAdThen(new Continuation());
    }

    /**
     * Trace from 0: the first call makes the count 1, which is odd, so it tries the ad; with none
     * loaded it drops back to 0 and next runs at once, so only shown ads advance it. After a shown
     * ad the next call makes it 2 and skips to next, and the call after that, at 3, may show
     * again.
     */
    public void showAdThen(final Continuation next) {
        showCount++;
        // only show ads at every 2 times
        if (showCount % 2 != 1) {
            next.run();
            return;
        }
        pendingAds++;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.e("ADS", BaseActivity.this.getClass().getSimpleName() + " admob closed");
                    next.run();
                }
            });
            interstitialAd.show();
            // the listener continues once the ad is closed
            return;
        }
        pendingAds--;
        showCount--;
        next.run();
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    public void shareApp() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        i.putExtra(Intent.EXTRA_TEXT,
                "Hai, let's play " + getString(R.string.app_name) +
                ". Download now on Google Play! https://play.google.com/store/apps/details?id=" +
                getPackageName()
        );
        startActivity(Intent.createChooser(i, "Share"));
    }

    /**
     * Returns null when the activity is finishing. container must be a ViewGroup; its children are
     * replaced only once the ad loads, so a failed load leaves it unchanged.
     */
    public AdView loadBanner(AdSize size, final View container) {
        if (isFinishing()) {
            return null;
        }

        // The banner this one replaces is destroyed.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        final AdView banner = bannerAd = new AdView(this);
        banner.setAdUnitId(getString(R.string.admobbanner));
        banner.setAdSize(size);
        banner.loadAd(new AdRequest.Builder().build());

        banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
                ((ViewGroup) container).removeAllViews();
                ((ViewGroup) container).addView(banner);
            }
        });
        return banner;
    }

    /**
     * Its default run loads the next interstitial; overrides keep that reload by calling
     * super.run, as MainActivity's does.
     */
    public class Continuation implements Runnable {
        @Override
        public void run() {
            loadInterstitial();
        }
    }
}
