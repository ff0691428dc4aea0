package com.privotor.pianotilesgameforbp.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Turns how far a list has scrolled, over the view's height, into an alpha from 0 to 255.
 */
public class ScrollAlphaListener extends RecyclerView.OnScrollListener {
    private final View view;
    private final boolean fadeView;

    public ScrollAlphaListener(final View view, final boolean fadeView) {
        this.view = view;
        this.fadeView = fadeView;
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // This is the total offset from the top rather than dy, so alpha follows position and
        // returns to 0 at the top.
        final float scrolled = recyclerView.computeVerticalScrollOffset();
        // Math.max(1, ...) guards a zero height before layout; 100 px scrolled over a 400 px view
        // gives 63.75.
        onAlphaChanged(Math.min(255, 255 * scrolled / Math.max(1, view.getHeight())));
    }

    // Callers that fade something else override this.
    public void onAlphaChanged(final float alpha) {
        if (fadeView) {
            view.setAlpha(alpha / 255);
        }
    }
}
