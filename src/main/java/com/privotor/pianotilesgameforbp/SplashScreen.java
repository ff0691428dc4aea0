/*
 * Shows a splash layout for 5 seconds, then finishes and either shows an interstitial or starts
 * MainActivity directly. The ad shows only if consent was stored and loading has finished by then.
 * Closing the ad requests another and then starts MainActivity, so both paths end there.
 */
package com.privotor.pianotilesgameforbp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends Activity {

    private InterstitialAd interstitialAd;
    private Handler handler;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the interstitial ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admobinter));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                loadAd();
                launchMain();

            }
        });
        // No ad is requested before consent is given.
        if (App.getBoolean("ads_consent", false)) {
            loadAd();
        }

        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.main_splash_screen);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                finish();
                // An ad that hasn't finished loading within the 5000 ms is skipped for this
                // launch.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    launchMain();
                }

            }

        }, 5000);
    }

    private void launchMain() {

        // A negative request code makes this behave like startActivity, with no result delivered
        // back.
        startActivityForResult(new Intent(SplashScreen.this, MainActivity.class), -1);

    }

    public void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 5-second callback so it never runs after the activity is destroyed,
        // e.g. when the user leaves early.
        handler.removeCallbacksAndMessages(null);
    }
}
