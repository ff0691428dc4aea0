/*
 * Holds the consent dialog's two buttons, found by id on the root when the binding is built.
 * Either is null if the root lacks its id.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.privotor.pianotilesgameforbp.R;

public abstract class DialogConsentBinding extends ViewDataBinding {
    public final Button agreeButton;
    public final Button declineButton;

    protected DialogConsentBinding(final DataBindingComponent component, final View root) {
        super(component, root);
        agreeButton = root.findViewById(R.id.agreeButton);
        declineButton = root.findViewById(R.id.declineButton);
    }
}
