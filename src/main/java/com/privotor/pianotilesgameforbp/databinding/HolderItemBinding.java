/*
 * Holds one song row's views: its title, best score, three star images and play button. They are
 * found by id on the row's root when the binding is made.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.privotor.pianotilesgameforbp.R;

public abstract class HolderItemBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView bestScore;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final Button play;

    /**
     * Built once per inflated row and kept by the list holder as the row is rebound, so these
     * fields always point into the same row view.
     */
    protected HolderItemBinding(final DataBindingComponent component, final View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        bestScore = root.findViewById(R.id.bestScore);
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
        play = root.findViewById(R.id.play);
    }
}
