/*
 * Acts on one home card's popup menu. It finds the card's item from the id of the button that
 * opened the menu, then either opens that app's Play Store page or shares a text link to it. Items
 * come from HomeFragment.items, reached through the ThemeMenuOpener that created this listener.
 */
package com.synelio.balx.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import com.synelio.balx.MainActivity;
import com.synelio.balx.R;

final class ShareMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final ThemeMenuOpener owner;
    /**
     * The view the menu was opened from; its id alone decides which card's data is used.
     */
    final View anchor;

    ShareMenuItemListener(ThemeMenuOpener themeMenuOpener, View view) {
        super();
        this.owner = themeMenuOpener;
        this.anchor = view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        String playstoreId, cardName;

        // Find the card that belongs to the pressed button
        if (anchor.getId() == R.id.Button1) {
            playstoreId = owner.home.items.get(0).link;
            cardName = owner.home.items.get(0).title;
        }
        else if (anchor.getId() == R.id.Button2) {
            playstoreId = owner.home.items.get(1).link;
            cardName = owner.home.items.get(1).title;
        }
        else if (anchor.getId() == R.id.Button3) {
            playstoreId = owner.home.items.get(2).link;
            cardName = owner.home.items.get(2).title;
        }
        else if (anchor.getId() == R.id.Button4) {
            playstoreId = owner.home.items.get(3).link;
            cardName = owner.home.items.get(3).title;
        }
        else if (anchor.getId() == R.id.Button5) {
            playstoreId = owner.home.items.get(4).link;
            cardName = owner.home.items.get(4).title;
        }
        else if (anchor.getId() == R.id.Button6) {
            playstoreId = owner.home.items.get(5).link;
            cardName = owner.home.items.get(5).title;
        }
        else if (anchor.getId() == R.id.Button7) {
            playstoreId = owner.home.items.get(6).link;
            cardName = owner.home.items.get(6).title;
        }
        else if (anchor.getId() == R.id.Button8) {
            playstoreId = owner.home.items.get(7).link;
            cardName = owner.home.items.get(7).title;
        }
        else if (anchor.getId() == R.id.Button9) {
            playstoreId = owner.home.items.get(8).link;
            cardName = owner.home.items.get(8).title;
        }
        else if (anchor.getId() == R.id.Button10) {
            playstoreId = owner.home.items.get(9).link;
            cardName = owner.home.items.get(9).title;
        }
        else {
            // An id outside the ten buttons leaves both the link and the name empty.
            playstoreId = "";
            cardName = "";
        }

        // Only the download item opens the store; every other item in the menu falls through to
        // sharing.
        if (item.getItemId() == R.id.download) {

            // The card's link is used as a package id and appended to the store details URL.
            Intent playstore_intent = new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + playstoreId));
            // If no app can view the URL, a Snackbar appears on the main activity's content view,
            // reached through MainActivity.instance rather than through the fragment's view.
            try {
                owner.home.getActivity().startActivity(playstore_intent);
            } catch (ActivityNotFoundException e) {
                Snackbar
                        .make(MainActivity.instance.getWindow()
                                        .getDecorView().findViewById(android.R.id.content),
                                owner.home.getActivity().getString(R.string.playstore),
                                Snackbar.LENGTH_SHORT)
                        .show();
            }
        } else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, cardName);
            // The text is "Check out ", the card name and " on Google Play Store", followed by the
            // store URL built from the link.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out " + cardName
                    + " on Google Play Store"
                    + " https://play.google.com/store/apps/details?id=" + playstoreId);
            // Wrapping the intent in a chooser shows the app picker titled "Share to..." rather
            // than going straight to a default handler.
            owner.home.getActivity().startActivity(Intent.createChooser(shareIntent, "Share to..."));
        }

        // Returning true marks the click as handled in both branches.
        return true;
    }
}
