/*
 * Drives MainActivity under Robolectric through consent, the song list, rows bound from stored
 * scores, starting a game, interstitial pacing and the back dialog. Tests read stored values
 * through App and observe results through the latest dialog, the next started intent and the log.
 */
package com.privotor.pianotilesgameforbp;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privotor.pianotilesgameforbp.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static View row(final MainActivity main, final int position) {
        // Idles the main looper first so pending layout ends and the row's holder exists; a
        // position with no holder makes the lookup throw.
        ShadowLooper.idleMainLooper();
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(final View row, final int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * A star counts as filled when its drawable came from the filled star resource; empty stars
     * add nothing.
     */
    private static int stars(final View row) {
        int stars = 0;
        for (final int id : new int[]{R.id.star1, R.id.star2, R.id.star3}) {
            final ImageView star = row.findViewById(id);
            stars += shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_star_fill ? 1 : 0;
        }
        return stars;
    }

    private static ActivityController<MainActivity> agreed() {
        // setup takes the activity through create, start and resume, after which the consent
        // dialog is expected to be the latest dialog.
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.agreeButton).performClick();
        return controller;
    }

    @Test
    public void asksConsentOnceThenListsTheSongs() throws Exception {
        final MainActivity main = agreed().get();
        // Agreeing must store the consent flag, read here with a false default.
        assertTrue(App.getBoolean("ads_consent", false));
        assertEquals(24, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("As If Its Your Last", text(row(main, 0), R.id.title));
        assertTrue(SplashScreenTest.adLoaded(main, "interstitialAd"));
        // the header's background fades in as the list scrolls, up to 225
        ((RecyclerView) main.findViewById(R.id.recyclerView)).scrollBy(0, 1000);
        assertEquals(225, main.findViewById(R.id.header).getBackground().getAlpha());

        // Earlier dialogs are forgotten, so a null latest dialog proves the second activity
        // skipped the consent prompt once the flag was stored.
        ShadowDialog.reset();
        final MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertNotNull(later.findViewById(R.id.recyclerView));
    }

    @Test
    public void declineLeaves() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before any choice, no interstitial is loaded yet.
        assertFalse(SplashScreenTest.adLoaded(main, "interstitialAd"));
        ShadowDialog.getLatestDialog().findViewById(R.id.declineButton).performClick();
        assertTrue(main.isFinishing());
        assertFalse(App.getBoolean("ads_consent", false));
    }

    @Test
    public void aRowShowsItsStoredScoreAndStarsAfresh() {
        // Scores and stars are stored under keys made of "best" or "stars" plus the song's raw
        // resource id; row 1 shows that song.
        App.saveInt("best" + R.raw.boombayah, 42);
        App.saveInt("stars" + R.raw.boombayah, 2);
        final ActivityController<MainActivity> controller = agreed();
        assertEquals("Best Score: 42", text(row(controller.get(), 1), R.id.bestScore));
        assertEquals(2, stars(row(controller.get(), 1)));

        App.saveInt("best" + R.raw.boombayah, 50);
        App.saveInt("stars" + R.raw.boombayah, 3);
        // The row must show the new values after a pause and resume, so the list cannot bind
        // stored scores only at creation.
        controller.pause().resume();
        assertEquals("Best Score: 50", text(row(controller.get(), 1), R.id.bestScore));
        assertEquals(3, stars(row(controller.get(), 1)));
    }

    @Test
    public void playOpensTheGameWithTheSong() {
        final MainActivity main = agreed().get();
        // Row 2's play button must start GameActivity with the song parceled under the "music"
        // extra.
        row(main, 2).findViewById(R.id.play).performClick();
        final Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        final Song song = intent.getParcelableExtra("music");
        assertEquals(R.raw.dangerous_girl, song.musicRes);
        assertEquals("Dangerous Girl", song.title);
    }

    @Test
    public void theInterstitialShowsEveryOtherTime() {
        final MainActivity main = agreed().get();
        final int[] runs = {0};
        for (int i = 0; i < 4; i++) {
            // Continuation is an inner class of the activity, so it is created through main;
            // super.run() keeps its own step after the count.
            main.showAdThen(main.new Continuation() {
                @Override
                public void run() {
                    runs[0]++;
                    super.run();
                }
            });
            // Lets each call's posted work run before the next call.
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, runs[0]);
        int shown = 0;
        for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADS")) {
            // Counts "ADS" log lines ending in the closed text. Four calls must show the ad twice,
            // while every continuation still runs.
            shown += item.msg.endsWith("admob closed") ? 1 : 0;
        }
        assertEquals(2, shown);
    }

    @Test
    public void backAsksToQuitRateOrShare() {
        final MainActivity main = agreed().get();
        main.onBackPressed();
        final Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());

        quit.findViewById(R.id.rateButton).performClick();
        // Rate must open the store's details page for the app's package, and openStore must build
        // a search URI from its query.
        assertEquals("market://details?id=com.privotor.pianotilesgameforbp",
                shadowOf(main).getNextStartedActivity().getDataString());
        main.openStore("pub:Privotor");
        assertEquals("market://search?q=pub:Privotor", shadowOf(main).getNextStartedActivity().getDataString());
        quit.findViewById(R.id.shareButton).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());

        // Quit must both finish the activity and dismiss the dialog.
        quit.findViewById(R.id.quitButton).performClick();
        assertTrue(main.isFinishing());
        assertFalse(quit.isShowing());
    }
}
