/*
 * Concrete finish dialog binding; all ten view fields are filled by the parent constructor.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogFinishBindingImpl extends DialogFinishBinding {
    public DialogFinishBindingImpl(final DataBindingComponent component, final View root) {
        super(component, root);
    }
}
