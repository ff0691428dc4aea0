/*
 * Concrete list screen binding with no code of its own; its views come from the parent's lookups.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(final DataBindingComponent component, final View root) {
        super(component, root);
    }
}
