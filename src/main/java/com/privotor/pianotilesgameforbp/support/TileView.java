/*
 * Runs one round on a custom View. setup loads the song, the tile drawable and the listener, then
 * restart rebuilds the rows after layout and waits. The first correct tap starts the music and a
 * self-reposting tick that moves every row down each frame, tops the rows up above and drops rows
 * below. A wrong-lane tap or an untapped tile passing the bottom ends the round as failed, and end
 * reports only once per round. pause, resume and release act on the tick and the player.
 */
package com.privotor.pianotilesgameforbp.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The play area: rows of four lanes fall while the song plays, one black tile a row; the lowest
 * untapped black tile must be tapped before it leaves the bottom. The round is won when the song
 * completes.
 */
public class TileView extends View {
    static final int LANES = 4;

    public interface TileListener {
        void onGameStart();

        void onGameEnd();

        void onScoreChanged(int score, int progress);

        void showResult(int score, int percent, boolean failed);
    }

    /**
     * A row of lanes: the black tile's lane, its top edge in pixels, whether it was tapped.
     */
    static final class Row {
        final int lane;
        float top;
        boolean tapped;

        Row(final int lane, final float top) {
            this.lane = lane;
            this.top = top;
        }
    }

    // lowest row first
    final List<Row> rows = new ArrayList<>();
    private final Random random = new Random();
    private final Paint linePaint = new Paint();
    private final Paint tappedPaint = new Paint();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            fall();
        }
    };
    private MediaPlayer player;
    private Drawable tile;
    private TileListener listener;
    private float songSpeed;
    float speed;
    int score;
    /**
     * started is set by the first correct tap, running is true while the tick and music go, and
     * ended is set once a result was reported.
     */
    private boolean started;
    private boolean running;
    private boolean ended;

    public TileView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
        tappedPaint.setColor(Color.rgb(0xB0, 0xBE, 0xC5));
    }

    public void setup(final int musicRes, final float speed, final int tileRes, final TileListener listener) {
        this.player = MediaPlayer.create(getContext(), musicRes);
        this.songSpeed = speed;
        this.tile = getContext().getDrawable(tileRes);
        this.listener = listener;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(final MediaPlayer mp) {
                end(false);
            }
        });
        restart();
    }

    public void restart() {
        removeCallbacks(tick);
        score = 0;
        speed = songSpeed;
        started = false;
        running = false;
        ended = false;
        if (player.isPlaying()) {
            player.pause();
        }
        player.seekTo(0);
        // posted, so that the rows and the listener see the view laid out
        post(new Runnable() {
            @Override
            public void run() {
                rows.clear();
                addRows();
                listener.onGameStart();
                invalidate();
            }
        });
    }

    // fills the view up to its top; the first row stands a row above the bottom, clear of the panel
    private void addRows() {
        final float rowHeight = getHeight() / 4f;
        // New rows go above the highest row, which is the last in the list. Example: height 800
        // and row height 200 on an empty list give rows at tops 400, 200 and 0. With a highest top
        // of 5, one row is added at -195, so a partly hidden row always waits above the view.
        float top = rows.isEmpty() ? getHeight() - rowHeight : rows.get(rows.size() - 1).top;
        while (top > 0) {
            top -= rowHeight;
            rows.add(new Row(random.nextInt(LANES), top));
        }
    }

    /**
     * Rows are ordered lowest first, so the first untapped one is the tile to hit next; null when
     * every row is tapped.
     */
    private Row lowestUntapped() {
        for (final Row row : rows) {
            if (!row.tapped) {
                return row;
            }
        }
        return null;
    }

    private void fall() {
        // Pixels per frame: speed in density-independent pixels times the screen density. Speed 5
        // at density 2 moves the rows 10 pixels every 16 ms tick.
        final float step = speed * getResources().getDisplayMetrics().density;
        for (final Row row : rows) {
            row.top += step;
        }
        // The miss check comes before trimming, because trimming would drop an untapped row that
        // has left the view. A row fails only once its top reaches the bottom edge, that is, when
        // the whole tile is gone.
        final Row lowest = lowestUntapped();
        if (lowest != null && lowest.top >= getHeight()) {
            end(true);
            return;
        }
        while (rows.get(0).top >= getHeight()) {
            rows.remove(0);
        }
        addRows();
        invalidate();
        postDelayed(tick, 16);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN || ended) {
            return true;
        }
        final Row row = lowestUntapped();
        final float rowHeight = getHeight() / 4f;
        // Taps above or below the next tile's row are ignored, not counted as misses.
        if (row == null || event.getY() < row.top || event.getY() >= row.top + rowHeight) {
            return true;
        }
        // Lane index from x: width 1080 and x 600 give 2400 / 1080, truncated to 2. Any lane other
        // than the tile's fails the round.
        if ((int) (event.getX() * LANES / getWidth()) != row.lane) {
            end(true);
            return true;
        }
        row.tapped = true;
        score++;
        // Only the first correct tap starts the song and the falling. Before it, rows stand still
        // and pause and resume do nothing.
        if (!started) {
            started = true;
            running = true;
            player.start();
            post(tick);
        }
        listener.onScoreChanged(score, percent());
        invalidate();
        return true;
    }

    public void onScored(final float step, final int every) {
        // Adds step when the score is a multiple of every, so every 10 adds at 10, 20 and 30.
        // every must not be zero, or the modulo throws.
        if (score % every == 0) {
            speed += step;
        }
    }

    private int percent() {
        // Integer math: 30000 ms into a 120000 ms song gives 25.
        return player.getCurrentPosition() * 100 / player.getDuration();
    }

    private void end(final boolean failed) {
        // A miss and the song's completion cannot both report; only the first caller counts.
        if (ended) {
            return;
        }
        ended = true;
        running = false;
        removeCallbacks(tick);
        if (player.isPlaying()) {
            player.pause();
        }
        listener.onGameEnd();
        listener.showResult(score, failed ? percent() : 100, failed);
        invalidate();
    }

    public void pause() {
        if (running) {
            running = false;
            removeCallbacks(tick);
            player.pause();
        }
    }

    public void resume() {
        if (started && !ended && !running) {
            running = true;
            player.start();
            post(tick);
        }
    }

    /**
     * A released MediaPlayer cannot be used again, so the view needs a new setup before another
     * round.
     */
    public void release() {
        removeCallbacks(tick);
        player.release();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        final float laneWidth = getWidth() / (float) LANES;
        final float rowHeight = getHeight() / 4f;
        for (int i = 1; i < LANES; i++) {
            canvas.drawLine(i * laneWidth, 0, i * laneWidth, getHeight(), linePaint);
        }
        for (final Row row : rows) {
            final int left = (int) (row.lane * laneWidth);
            final int top = (int) row.top;
            if (row.tapped) {
                canvas.drawRect(left, top, left + laneWidth, top + rowHeight, tappedPaint);
            } else {
                tile.setBounds(left, top, (int) (left + laneWidth), (int) (top + rowHeight));
                tile.draw(canvas);
            }
        }
    }
}
