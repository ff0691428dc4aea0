/*
 * Holds the song list screen's header, list and ad slot, each found by id on the given root once
 * during construction.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privotor.pianotilesgameforbp.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final TextView header;
    /**
     * Typed as the support library RecyclerView, so the layout must use that class for this id.
     */
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    protected ActivityMainBinding(final DataBindingComponent component, final View root) {
        super(component, root);
        header = root.findViewById(R.id.header);
        recyclerView = root.findViewById(R.id.recyclerView);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
