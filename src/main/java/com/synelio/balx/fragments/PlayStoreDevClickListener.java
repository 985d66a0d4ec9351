/*
 * Opens the URI held in the play_store_dev_id string resource with an ACTION_VIEW intent when the
 * more button is tapped.
 */
package com.synelio.balx.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.synelio.balx.R;

final class PlayStoreDevClickListener implements View.OnClickListener {
    final HomeFragment home;

    PlayStoreDevClickListener(HomeFragment homeFragment) {
        super();
        this.home = homeFragment;
    }

    @Override
    public final void onClick(View v) {
        // Dev Page
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(home.getString(R.string.play_store_dev_id)));
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException, and
        // a short Snackbar with the playstore message appears on the fragment's view instead.
        try {
            home.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Snackbar.make(home.getView(), home.getString(R.string.playstore), Snackbar.LENGTH_SHORT).show();
        }
    }
}
