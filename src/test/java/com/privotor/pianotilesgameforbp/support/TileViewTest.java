/*
 * Plays whole rounds of GameActivity under Robolectric by faking touches on the TileView and
 * advancing the paused main looper by set amounts of time. Each test starts from the same setup: a
 * Boombayah song at speed 5 whose clip the shadow player reports as six seconds long. Taps are
 * aimed at a row's lane from the view's geometry, and the result text gives the round's outcome. A
 * finish dialog is read after a further wait. Wins and losses are checked against the score,
 * speed, stars and best score kept through App.
 */
package com.privotor.pianotilesgameforbp.support;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.privotor.pianotilesgameforbp.App;
import com.privotor.pianotilesgameforbp.GameActivity;
import com.privotor.pianotilesgameforbp.R;
import com.privotor.pianotilesgameforbp.model.Song;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TileViewTest {
    /**
     * Kept so tests can pause and resume the activity and reach its views after setup.
     */
    private ActivityController<GameActivity> controller;
    private TileView tiles;

    @Before
    public void openTheGame() {
        // Robolectric's player knows a clip's length only when told
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.privotor.pianotilesgameforbp/"
                + R.raw.boombayah), new ShadowMediaPlayer.MediaInfo(6000, 0));
        // The song travels in the intent extra "music", so Song must be a type putExtra accepts,
        // such as Serializable or Parcelable.
        final Song song = new Song();
        song.musicRes = R.raw.boombayah;
        song.title = "Boombayah";
        song.speed = 5;
        controller = Robolectric.buildActivity(GameActivity.class,
                new Intent().putExtra("music", song)).setup();
        tiles = (TileView) controller.get().findViewById(R.id.tileView);
        // Drains messages posted during setup so they run before the first test step.
        ShadowLooper.idleMainLooper();
    }

    private void tap(final TileView.Row row, final int lane) {
        // Lanes split the width evenly. For example, a 1080 px view with 4 lanes gives 270 px
        // lanes, and lane 2 is hit at its middle, x = 675.
        final float laneWidth = tiles.getWidth() / (float) TileView.LANES;
        final long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no matching ACTION_UP, so a tap counts on the press
        // alone.
        tiles.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                (lane + 0.5f) * laneWidth, row.top + tiles.getHeight() / 8f, 0));
    }

    /**
     * Rows are scanned in list order, and the first untapped one is taken as the next tile to hit.
     * It throws once every row is tapped.
     */
    private TileView.Row lowestUntapped() {
        for (final TileView.Row row : tiles.rows) {
            if (!row.tapped) {
                return row;
            }
        }
        throw new AssertionError("no untapped row");
    }

    /**
     * Empty while the round runs; the tests read GOOD JOB! or GAME OVER! here as the outcome.
     */
    private String result() {
        return ((TextView) controller.get().findViewById(R.id.resultText)).getText().toString();
    }

    private Dialog finishDialog() {
        // Three seconds must be enough for the dialog to appear after the round ends;
        // getLatestDialog returns the most recently shown dialog.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tappingEveryTileUntilTheSongEndsWins() {
        // Each pass taps the lowest untapped row in its own lane, then lets 300 ms of game time
        // pass, until the result text is filled.
        while (result().isEmpty()) {
            final TileView.Row row = lowestUntapped();
            tap(row, row.lane);
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        }
        assertEquals("GOOD JOB!", result());
        // past nine taps, and short of eighteen, the fall sped up once
        assertTrue(tiles.score > 9 && tiles.score < 18);
        // Speed 5 plus one step of 0.5 gives 5.5, which float holds exactly, so a delta of 0
        // works.
        assertEquals(5.5f, tiles.speed, 0);
        final Dialog dialog = finishDialog();
        assertEquals(String.valueOf(tiles.score), ((TextView) dialog.findViewById(R.id.score)).getText().toString());
        final ImageView star3 = dialog.findViewById(R.id.star3);
        // Three filled stars are the reward for a win. The stars and best score are stored under
        // keys built from the raw resource id, e.g. "best" + id.
        assertEquals(R.drawable.ic_star_fill, shadowOf(star3.getDrawable()).getCreatedFromResId());
        assertEquals(tiles.score, App.getInt("best" + R.raw.boombayah, 0));
        assertEquals(3, App.getInt("stars" + R.raw.boombayah, 0));
    }

    @Test
    public void aWrongTapFailsAndKeepsTheBestScore() {
        App.saveInt("best" + R.raw.boombayah, 7);
        // a new round reads the stored best score
        tiles.restart();
        ShadowLooper.idleMainLooper();
        final TileView.Row row = lowestUntapped();
        // (lane + 1) % LANES always picks a different lane and wraps the last lane to 0; with 4
        // lanes, lane 3 gives 0.
        tap(row, (row.lane + 1) % TileView.LANES);
        assertEquals("GAME OVER!", result());
        final Dialog dialog = finishDialog();
        // No tile was hit before the wrong tap, so the seeded 7 stays the best score and is shown.
        assertEquals("Best Score: 7", ((TextView) dialog.findViewById(R.id.bestScore)).getText().toString());
        assertEquals(7, App.getInt("best" + R.raw.boombayah, 0));

        dialog.findViewById(R.id.closeButton).performClick();
        // Lets the click's work run before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aMissedTileFailsUnlessPausedAndRetryStartsAnew() {
        final TileView.Row row = lowestUntapped();
        tap(row, row.lane);
        controller.pause();
        // Three paused seconds pass with no result, so the fall halts while paused.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("", result());
        controller.resume();
        // After resuming, two more seconds let an untapped tile fall out, ending the round with
        // the one earlier hit still scored.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("GAME OVER!", result());
        assertEquals(1, tiles.score);

        // Retry resets the score to 0 and the rows, so the first row is again the lowest untapped
        // one.
        finishDialog().findViewById(R.id.retryButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, tiles.score);
        assertSame(tiles.rows.get(0), lowestUntapped());
    }
}
