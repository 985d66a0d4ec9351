/*
 * Listens to an animation on the home fragment and sets its cardBackMore view to GONE only when
 * the animation ends, so the shrinking stays visible while it plays.
 */
package com.synelio.balx.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Hide the card's extra part once it has shrunk to nothing
final class CollapseListener extends AnimatorListenerAdapter {
    final HomeFragment home;

    CollapseListener(HomeFragment homeFragment) {
        super();
        this.home = homeFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        home.cardBackMore.setVisibility(View.GONE);
    }
}
