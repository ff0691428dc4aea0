/*
 * Concrete game screen binding with no code of its own; every view field comes from the parent
 * constructor's lookups.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityGameBindingImpl extends ActivityGameBinding {
    public ActivityGameBindingImpl(final DataBindingComponent component, final View root) {
        super(component, root);
    }
}
