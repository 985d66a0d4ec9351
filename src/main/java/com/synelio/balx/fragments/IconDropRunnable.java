package com.synelio.balx.fragments;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.synelio.balx.R;

// Show the home icons and drop them in one after another
final class IconDropRunnable implements Runnable {

    final HomeFragment home;

    IconDropRunnable(HomeFragment homeFragment) {
        super();
        this.home = homeFragment;
    }

    /**
     * Icons are looked up through the activity, so the fragment must be attached and its view laid
     * out when this runs.
     */
    @Override
    public final void run() {
        ImageView icon1 = (ImageView) home.getActivity().findViewById(R.id.home_icon_1);
        ImageView icon2 = (ImageView) home.getActivity().findViewById(R.id.home_icon_2);
        ImageView icon3 = (ImageView) home.getActivity().findViewById(R.id.home_icon_3);
        ImageView icon4 = (ImageView) home.getActivity().findViewById(R.id.home_icon_4);
        icon1.setVisibility(View.VISIBLE); icon2.setVisibility(View.VISIBLE); icon3.setVisibility(View.VISIBLE); icon4.setVisibility(View.VISIBLE);
        // All four icons are made visible first, then each gets DropOut. The duration grows by 500
        // per icon: 500, 1000, 1500 and 2000.
        YoYo.with(Techniques.DropOut).duration(500).playOn(icon1);
        YoYo.with(Techniques.DropOut).duration(1000).playOn(icon2);
        YoYo.with(Techniques.DropOut).duration(1500).playOn(icon3);
        YoYo.with(Techniques.DropOut).duration(2000).playOn(icon4);
    }
}
