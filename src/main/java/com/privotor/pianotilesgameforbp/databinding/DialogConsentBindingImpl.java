/*
 * Concrete consent dialog binding; it only forwards to the parent constructor, which finds both
 * buttons.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class DialogConsentBindingImpl extends DialogConsentBinding {
    public DialogConsentBindingImpl(final DataBindingComponent component, final View root) {
        super(component, root);
    }
}
