/*
 * Applies each frame of an integer ValueAnimator to one view's layout height, so the home card's
 * hidden section grows and shrinks; HomeFragment.createHeightAnimator attaches one to each height
 * animator it builds.
 */
package com.synelio.balx.fragments;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

// Animation listener -> way to animate cards expand & collapse
final class CardHeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final HomeFragment home;
    final View target;

    CardHeightAnimatorListener(HomeFragment homeFragment, View view) {
        super();
        this.home = homeFragment;
        this.target = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        // The cast assumes an Integer value, which holds because createHeightAnimator builds its
        // animators with ValueAnimator.ofInt.
        layoutParams.height = (int) animation.getAnimatedValue();
        // Setting the params back makes the view request a new layout, so the new height shows on
        // this frame.
        target.setLayoutParams(layoutParams);
    }
}
