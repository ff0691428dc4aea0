/*
 * Concrete quit dialog binding; it adds nothing beyond the parent's three button lookups.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogQuitBindingImpl extends DialogQuitBinding {
    public DialogQuitBindingImpl(final DataBindingComponent component, final View root) {
        super(component, root);
    }
}
