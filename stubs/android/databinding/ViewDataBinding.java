package android.databinding;

import android.view.View;

/**
 * Stand-in for the data binding runtime (not served): a binding holds its layout's root.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(final DataBindingComponent component, final View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
