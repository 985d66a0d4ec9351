/*
 * Opens the icons screen from a home action: it checks the icons entry in MainActivity's
 * navigation drawer, then switches to a new IconsFragment tagged "icons".
 */
package com.synelio.balx.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.synelio.balx.MainActivity;
import com.synelio.balx.R;

public final class IconsClickListener implements View.OnClickListener {
    final Fragment home;

    public IconsClickListener(Fragment homeFragment) {
        super();
        this.home = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) home.getActivity()).navigationView.setCheckedItem(R.id.navigation_icons);
        ((MainActivity) home.getActivity()).switchFragment(new IconsFragment(), "icons", true, 3, home.getString(R.string.drawer_icons));
    }
}
