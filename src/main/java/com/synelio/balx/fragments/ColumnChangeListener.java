/*
 * Handles a pick in the wallpaper column dialog: it logs the choice, stores a column count in
 * preferences, then detaches and reattaches the fragment tagged "wallpaper" so its views are
 * rebuilt.
 */
package com.synelio.balx.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.synelio.balx.Analytics;
import com.synelio.balx.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;

final class ColumnChangeListener implements MaterialDialog.ListCallbackSingleChoice {

    final WallpaperFragment fragment;

    ColumnChangeListener(WallpaperFragment wallpaperFragment) {
        super();
        this.fragment = wallpaperFragment;
    }

    /**
     * The choice index maps to columns as 0 to 1, 1 to 2, and any other index to 3; for example,
     * choosing index 2 stores 3. Returning true accepts the selection after the dialog is closed.
     */
    @Override
    public final boolean onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
        // Track the column change
        Analytics.getInstance().getTracker(Analytics.TrackerName.APP).send(new HitBuilders.EventBuilder("UX", "Wallpaper Column Change").setLabel(Integer.toString(i)).build());

        // Save the column preference
        if (i == 0) Preferences.setWallpaperColumns(fragment.getActivity(), 1);
        else if (i == 1) Preferences.setWallpaperColumns(fragment.getActivity(), 2);
        else Preferences.setWallpaperColumns(fragment.getActivity(), 3);

        // Reload fragment & its views
        Fragment frg = fragment.getFragmentManager().findFragmentByTag("wallpaper");
        // Detach and attach in one transaction re-create the fragment's view, so it can read the
        // stored count; this relies on a fragment tagged "wallpaper" being in the manager.
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.detach(frg);
        ft.attach(frg);
        ft.commit();

        dialog.dismiss();
        return true;
    }
}
