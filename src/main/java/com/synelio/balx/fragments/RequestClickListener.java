/*
 * Opens the icon request screen from a home action: it checks the request entry in the drawer,
 * then switches to a new RequestFragment tagged "icon_request".
 */
package com.synelio.balx.fragments;

import android.support.v4.app.Fragment;
import android.view.View;

import com.synelio.balx.MainActivity;
import com.synelio.balx.R;

public final class RequestClickListener implements View.OnClickListener {
    final Fragment home;

    public RequestClickListener(Fragment homeFragment) {
        super();

        this.home = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) home.getActivity()).navigationView.setCheckedItem(R.id.navigation_request);
        ((MainActivity) home.getActivity()).switchFragment(new RequestFragment(), "icon_request", true, 4, home.getString(R.string.drawer_request));
    }
}
