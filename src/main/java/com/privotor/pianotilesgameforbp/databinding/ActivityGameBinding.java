/*
 * Holds the game screen's views. Each is looked up once by id from the inflated root and kept in a
 * final field for direct use.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privotor.pianotilesgameforbp.R;
import com.privotor.pianotilesgameforbp.support.TileView;

public abstract class ActivityGameBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView bestScore;
    public final TextView score;
    public final TextView resultText;
    public final ProgressBar progressBar;
    public final LinearLayout infoPanel;
    public final TileView tileView;
    public final FrameLayout pauseLayout;
    public final Button resumeButton;

    /**
     * The root must be the inflated game layout. findViewById returns null for an id the root
     * lacks, so that field stays null and fails only when it is used.
     */
    protected ActivityGameBinding(final DataBindingComponent component, final View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        bestScore = root.findViewById(R.id.bestScore);
        score = root.findViewById(R.id.score);
        resultText = root.findViewById(R.id.resultText);
        progressBar = root.findViewById(R.id.progressBar);
        infoPanel = root.findViewById(R.id.infoPanel);
        // The play area is typed as the app's own TileView, so the layout's view with this id must
        // be one.
        tileView = root.findViewById(R.id.tileView);
        pauseLayout = root.findViewById(R.id.pauseLayout);
        resumeButton = root.findViewById(R.id.resumeButton);
    }
}
