/*
 * Holds the quit dialog's quit, rate and share buttons, found by id on the inflated root once at
 * construction. A missing id leaves its field null.
 */
package com.privotor.pianotilesgameforbp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.privotor.pianotilesgameforbp.R;

public abstract class DialogQuitBinding extends ViewDataBinding {
    public final Button quitButton;
    public final Button rateButton;
    public final Button shareButton;

    protected DialogQuitBinding(final DataBindingComponent component, final View root) {
        super(component, root);
        quitButton = root.findViewById(R.id.quitButton);
        rateButton = root.findViewById(R.id.rateButton);
        // Shares its id with the finish dialog's share button; the lookup searches only this root.
        shareButton = root.findViewById(R.id.shareButton);
    }
}
