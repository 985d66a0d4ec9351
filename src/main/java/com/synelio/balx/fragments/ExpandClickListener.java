/*
 * Toggles the home card's hidden section when the expand button is clicked, choosing the direction
 * by the section's visibility. Expanding plays the 0-to-measured-height animator that
 * PreDrawMeasureListener stored in moreAnimator, so that listener must have run before the first
 * click. Collapsing animates from the current height down to 0 and hands the end of that animation
 * to CollapseListener.
 */
package com.synelio.balx.fragments;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.synelio.balx.R;

final class ExpandClickListener implements View.OnClickListener {
    final HomeFragment home;

    ExpandClickListener(HomeFragment homeFragment) {
        super();

        this.home = homeFragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onClick(View v) {
        // Expand the hidden card part, or collapse it if it is shown
        if (home.cardBackMore.getVisibility() == View.GONE) {
            Animation anim = AnimationUtils.loadAnimation(home.getActivity(), R.anim.expand_rotate);
            home.expandButton.startAnimation(anim);
            home.cardBackMore.setVisibility(View.VISIBLE);

            // Visibility is set before the animator starts, so the view is laid out while its
            // height grows from 0.
            home.moreAnimator.start();
        } else {
            // Get the current height to collapse from
            int initialHeight = home.cardBackMore.getHeight();
            // Animate the views expansion and collapse
            Animation anim = AnimationUtils.loadAnimation(home.getActivity(), R.anim.expand_rotate2);
            home.expandButton.startAnimation(anim);

            // A new animator is built on each collapse because the start height is read at click
            // time from the drawn view.
            ValueAnimator collapseAnimator = home.createHeightAnimator(home.cardBackMore, initialHeight, 0);
            collapseAnimator.addListener(new CollapseListener(home));
            collapseAnimator.start();
        }
    }
}
