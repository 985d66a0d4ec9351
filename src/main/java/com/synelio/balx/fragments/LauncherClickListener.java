/*
 * Opens the apply screen from a home action. It checks the apply entry in the drawer, then shows
 * LauncherFragment when Launchers.isSupported returns true and LauncherUnsupportedFragment
 * otherwise.
 */
package com.synelio.balx.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.synelio.balx.MainActivity;
import com.synelio.balx.R;
import com.synelio.balx.util.Launchers;

// Buttons at bottom of CardView
public final class LauncherClickListener implements View.OnClickListener {
    final Fragment home;

    public LauncherClickListener(Fragment homeFragment) {
        super();
        this.home = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) home.getActivity()).navigationView.setCheckedItem(R.id.navigation_apply);
        // Depending if launcher is supported, display the corresponding attributes
        boolean isSupported = Launchers.isSupported(home.getActivity());
        // Both branches use the same "launcher" tag, flag, number and drawer title, so only the
        // fragment class differs.
        if (isSupported) {
            ((MainActivity) home.getActivity()).switchFragment(new LauncherFragment(), "launcher", true, 1, home.getString(R.string.drawer_launcher));
        } else {
            ((MainActivity) home.getActivity()).switchFragment(new LauncherUnsupportedFragment(), "launcher", true, 1, home.getString(R.string.drawer_launcher));
        }
    }
}
