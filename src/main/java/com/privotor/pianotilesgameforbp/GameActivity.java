/*
 * Runs one song's tile game: it reads the Song passed in the "music" extra, sets up the TileView
 * with it and listens for the view's game events. Start and end slide an info panel in and out,
 * and each score change updates the label and progress bar. showResult plays a result caption,
 * saves stars and best score under keys built from musicRes, and opens a reusable finish dialog
 * that also triggers the ad pacing and a banner. Lifecycle callbacks pause, resume and release the
 * TileView.
 */
package com.privotor.pianotilesgameforbp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.privotor.pianotilesgameforbp.databinding.ActivityGameBinding;
import com.privotor.pianotilesgameforbp.databinding.DialogFinishBinding;
import com.privotor.pianotilesgameforbp.model.Song;
import com.privotor.pianotilesgameforbp.support.DialogBuilder;
import com.privotor.pianotilesgameforbp.support.TileView;
import com.google.android.gms.ads.AdSize;

public class GameActivity extends BaseActivity implements TileView.TileListener {
    private ActivityGameBinding binding;
    private Song song;
    private DialogBuilder<DialogFinishBinding> finishDialog;
    private ScaleAnimation scaleAnim;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_game);
        // Shrinks from 1.5x to normal size around the view's centre over 500 ms, giving the score
        // a pop on each change.
        this.scaleAnim = new ScaleAnimation(
                1.5f, 1, 1.5f, 1,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f
        );
        this.scaleAnim.setDuration(500);
        // The extra is required, because setup reads song.musicRes right away.
        this.song = getIntent().getParcelableExtra("music");
        this.binding.pauseLayout.setVisibility(View.GONE);
        this.binding.resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pauseLayout.setVisibility(View.GONE);
                binding.tileView.resume();
            }
        });
        this.binding.tileView.setup(song.musicRes, song.speed, R.drawable.img_tile, this);
    }

    @Override
    public void onGameStart() {
        // Keys are the prefix plus musicRes, e.g. musicRes 7 gives "best7" and "stars7";
        // MainActivity reads the same keys.
        song.bestScore = App.getInt("best" + song.musicRes, 0);
        song.stars = App.getInt("stars" + song.musicRes, 0);
        binding.title.setText(song.title);
        binding.bestScore.setText(String.format("Best Score: %s", song.bestScore));
        binding.progressBar.setProgress(0);
        // Reset here because showResult's animation leaves the caption at scale 3 (1 plus 2) and
        // alpha 0; without this a restarted game would carry the faded, oversized caption.
        binding.resultText.setVisibility(View.INVISIBLE);
        binding.resultText.setScaleX(1);
        binding.resultText.setScaleY(1);
        binding.resultText.setAlpha(1);
        // Parks the panel at the root's bottom edge, then slides it up by its own height over 500
        // ms; onGameEnd moves it back down by the same distance.
        binding.infoPanel.setY(binding.getRoot().getBottom());
        binding.infoPanel.animate().translationYBy(-binding.infoPanel.getHeight()).setDuration(500).start();
    }

    @Override
    public void onGameEnd() {
        binding.infoPanel.animate().translationYBy(+binding.infoPanel.getHeight()).setDuration(500).start();
    }

    @Override
    public void onScoreChanged(final int score, final int progress) {
        binding.score.setText(String.valueOf(score));
        binding.score.startAnimation(scaleAnim);
        binding.progressBar.setProgress(progress);
        binding.tileView.onScored(0.5f, 9);
    }

    @Override
    public void showResult(final int score, final int percent, final boolean failed) {
        if (finishDialog == null) {
            // Built once and reused; the callback is replaced on each call so its buttons and
            // saved values use this result's score, percent and failed flag.
            finishDialog = DialogBuilder.create(this, R.style.AppTheme, R.layout.dialog_finish);
        }
        finishDialog.setCallback(new DialogBuilder.DialogCallback<DialogFinishBinding>() {
            @Override
            public void onBind(final DialogInterface dialog, final DialogFinishBinding dialogBinding) {
                dialogBinding.title.setText(song.title);
                dialogBinding.score.setText(String.valueOf(score));
                dialogBinding.bestScore.setText(String.format("Best Score: %s", Math.max(song.bestScore, score)));
                // Stars: above 5% gives one, above 55% two, and above 85% three only if not
                // failed; e.g. percent 90 with failed true gives two.
                int starCount = 0;
                dialogBinding.star1.setImageResource(R.drawable.ic_star_border);
                dialogBinding.star2.setImageResource(R.drawable.ic_star_border);
                dialogBinding.star3.setImageResource(R.drawable.ic_star_border);
                if (percent > 5) {
                    dialogBinding.star1.setImageResource(R.drawable.ic_star_fill);
                    starCount++;
                }
                if (percent > 55) {
                    dialogBinding.star2.setImageResource(R.drawable.ic_star_fill);
                    starCount++;
                }
                if (percent > 85 && !failed) {
                    dialogBinding.star3.setImageResource(R.drawable.ic_star_fill);
                    starCount++;
                }
                // Math.max keeps the stored records from dropping when a weaker run ends.
                App.saveInt("stars" + song.musicRes, Math.max(song.stars, starCount));
                App.saveInt("best" + song.musicRes, Math.max(song.bestScore, score));
                dialogBinding.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The game restarts first and the dialog is dismissed 50 ms later.
                        binding.tileView.restart();
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 50);
                    }
                });
                dialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling routes to onCancel below, which leaves the screen through
                        // onBackPressed.
                        dialog.cancel();
                    }
                });
                dialogBinding.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareApp();
                    }
                });
                // Each bind runs the BaseActivity ad pacing and loads a fresh banner into the
                // dialog, destroying the previous one.
                proceed();
                loadBanner(AdSize.SMART_BANNER, dialogBinding.adContainer);
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
        // A failed run above 70% gets "SO CLOSE!": 71 does, while 70 gets "GAME OVER!".
        binding.resultText.setText(failed ? (percent > 70 ? "SO CLOSE!" : "GAME OVER!") : "GOOD JOB!");
        binding.resultText.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                binding.resultText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // The dialog opens only once the 2500 ms caption animation has ended.
                finishDialog.show();
            }
        }).scaleXBy(2).scaleYBy(2).alpha(0).setDuration(2500).start();
    }

    @Override
    protected void onPause() {
        binding.tileView.pause(); // pause the game
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.tileView.resume(); // make sure it is resumed
    }

    @Override
    protected void onDestroy() {
        binding.tileView.release();
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
