/*
 * Concrete row binding; it only passes its arguments to the parent, which finds the six views.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class HolderItemBindingImpl extends HolderItemBinding {
    public HolderItemBindingImpl(final DataBindingComponent component, final View root) {
        super(component, root);
    }
}
