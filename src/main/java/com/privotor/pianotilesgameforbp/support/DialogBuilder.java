/*
 * Wraps one Dialog and its inflated binding, both built in the private constructor. Dialog cancel
 * and dismiss events, and each show(), go through whichever callback is set at that moment. The
 * create overloads default cancelable to true and the callback to an empty one; all of them end in
 * the five-argument form, which builds the dialog and then sets the callback. Calling setCallback
 * later changes what later shows and events do, without making a new dialog.
 */
package com.privotor.pianotilesgameforbp.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

/**
 * A dialog and its binding, made once; each show() binds it anew through the current callback.
 */
public class DialogBuilder<B extends ViewDataBinding> {
    private final Dialog dialog;
    private final B binding;
    /**
     * Must be non-null before show() or any cancel or dismiss, since those call it without a
     * check.
     */
    private DialogCallback<B> callback;

    private DialogBuilder(final Activity activity, final int theme, final int layout, final boolean cancelable) {
        dialog = new Dialog(activity, theme);
        dialog.setCancelable(cancelable);
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout, null, false);
        dialog.setContentView(binding.getRoot());
        // The listeners read the field at event time, so they follow a callback set after
        // construction. Cancelling a Dialog also dismisses it, so onCancel is followed by
        // onDismiss.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialogInterface) {
                callback.onCancel(dialogInterface);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialogInterface) {
                callback.onDismiss(dialogInterface);
            }
        });
    }

    public static <B extends ViewDataBinding> DialogBuilder<B> create(final Activity activity, final int theme, final int layout) {
        return create(activity, theme, layout, true, new DialogCallback<B>() {
        });
    }

    public static <B extends ViewDataBinding> DialogBuilder<B> create(final Activity activity, final int theme, final int layout,
                                                                      final DialogCallback<B> callback) {
        return create(activity, theme, layout, true, callback);
    }

    public static <B extends ViewDataBinding> DialogBuilder<B> create(final Activity activity, final int theme, final int layout,
                                                                      final boolean cancelable, final DialogCallback<B> callback) {
        return new DialogBuilder<B>(activity, theme, layout, cancelable).setCallback(callback);
    }

    public DialogBuilder<B> setCallback(final DialogCallback<B> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onBind runs before the dialog is displayed, so views are filled in before they appear; the
     * same binding object is handed over every time.
     */
    public void show() {
        callback.onBind(dialog, binding);
        dialog.show();
    }

    /**
     * Every hook has an empty body, so a subclass overrides only the events it needs.
     */
    public abstract static class DialogCallback<B extends ViewDataBinding> {
        public void onBind(final DialogInterface dialog, final B binding) {
        }

        public void onCancel(final DialogInterface dialog) {
        }

        public void onDismiss(final DialogInterface dialog) {
        }
    }
}
