/*
 * Drives the splash activity through Robolectric's paused main looper to check its timed hand-off.
 * Right after setup the interstitial is not loaded. The screen stays open through four seconds,
 * then at five it finishes and starts MainActivity.
 */
package com.privotor.pianotilesgameforbp;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /**
     * Reads the named private field by reflection and casts it to InterstitialAd. getDeclaredField
     * looks only at the activity's own class, not its superclasses, so the field must be declared
     * there. A null field makes the isLoaded call throw NullPointerException.
     */
    static boolean adLoaded(final Object activity, final String field) throws Exception {
        final Field ad = activity.getClass().getDeclaredField(field);
        ad.setAccessible(true);
        return ((InterstitialAd) ad.get(activity)).isLoaded();
    }

    @Test
    public void opensTheSongListAfterFiveSecondsWithNoAdBeforeConsent() throws Exception {
        final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertFalse(adLoaded(splash, "interstitialAd"));
        // Four seconds is one short of the delay, so neither finishing nor a started activity is
        // expected yet.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The fifth second crosses the delay. The earlier null check took no intent, so the one
        // read next is the first the splash started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
