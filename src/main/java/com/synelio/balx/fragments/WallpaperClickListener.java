/*
 * Opens the wallpaper screen from a home action after checking its drawer entry. With no
 * connection, it shows a notice dialog that only dismisses, themed LIGHT when Themes.getTheme
 * returns 0 and DARK otherwise. When connected, it shows RetryFragment if Wallpapers.categories is
 * null. Otherwise it shows a WallpaperFragment whose arguments carry the first category's
 * wallpapers under "WallpaperFrag_data".
 */
package com.synelio.balx.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.synelio.balx.MainActivity;
import com.synelio.balx.R;
import com.synelio.balx.core.wallpaper.Network;
import com.synelio.balx.core.wallpaper.Wallpapers;
import com.synelio.balx.util.Themes;

public final class WallpaperClickListener implements View.OnClickListener {
    final Fragment home;

    public WallpaperClickListener(Fragment homeFragment) {
        super();
        this.home = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) home.getActivity()).navigationView.setCheckedItem(R.id.navigation_wallpaper);
        // Check for a connection
        if (!Network.isConnected(home.getActivity())) {

            // No Connection NoticeDialog
            new MaterialDialog.Builder(home.getActivity())
                    .title(home.getString(R.string.noconnection))
                    .content(home.getString(R.string.noconnection_msg))
                    .positiveText(R.string.okay)
                    .callback(new DismissDialogCallback(home))
                    .theme(Themes.getTheme(home.getActivity()) == 0 ? Theme.LIGHT : Theme.DARK)
                    .build()
                    .show();

        } else {
            // A null categories list leads to the retry screen, tagged "retry", with false rather
            // than true as the flag passed to switchFragment.
            if (Wallpapers.categories == null) {
                ((MainActivity) home.getActivity()).switchFragment(new RetryFragment(), "retry", false, 99, home.getString(R.string.retry));
            } else {
                Fragment selectedFragment = new WallpaperFragment();
                Bundle b = new Bundle();
                // Only the first category's wallpapers are passed, and putSerializable needs them
                // to be Serializable.
                b.putSerializable("WallpaperFrag_data", Wallpapers.categories.get(0).wallpapers);
                selectedFragment.setArguments(b);

                ((MainActivity) home.getActivity()).switchFragment(selectedFragment, "wallpaper", true, 2, home.getString(R.string.drawer_wallpaper));
            }
        }
    }
}
