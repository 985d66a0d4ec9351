/*
 * Runs once, just before cardBackMore is first drawn. It hides that section and stores an animator
 * for its natural height in HomeFragment.moreAnimator, which ExpandClickListener plays to expand
 * it.
 */
package com.synelio.balx.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

// Measure preDraw hidden cardBackMore
final class PreDrawMeasureListener implements ViewTreeObserver.OnPreDrawListener {
    final HomeFragment home;


    PreDrawMeasureListener(HomeFragment homeFragment) {
        super();

        this.home = homeFragment;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first, so the measuring happens only on the first pre-draw
        // pass.
        home.cardBackMore.getViewTreeObserver().removeOnPreDrawListener(this);
        home.cardBackMore.setVisibility(View.GONE);

        // UNSPECIFIED in both directions lets the section report its full content height, which
        // becomes the animator's end value.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        home.cardBackMore.measure(widthSpec, heightSpec);

        home.moreAnimator = home.createHeightAnimator(home.cardBackMore, 0, home.cardBackMore.getMeasuredHeight());
        // Returning true lets the current drawing pass go on.
        return true;
    }
}
