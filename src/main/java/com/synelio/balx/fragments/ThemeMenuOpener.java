/*
 * Opens the theme_menu popup anchored to one card's menu button when that button is clicked. The
 * popup gets a ShareMenuItemListener that carries this opener, for the fragment's items, and the
 * clicked view, for the button id.
 */
package com.synelio.balx.fragments;

import android.support.v7.widget.PopupMenu;
import android.view.View;
import android.widget.ImageView;

import com.synelio.balx.R;

// Show dynamic buttons popup menu (with Play Store share support)
final class ThemeMenuOpener implements View.OnClickListener {
    final HomeFragment home;
    final ImageView anchor;

    ThemeMenuOpener(HomeFragment homeFragment, ImageView imageView) {
        super();
        this.home = homeFragment;
        this.anchor = imageView;
    }

    @Override
    public final void onClick(final View v) {
        PopupMenu popupMenu = new PopupMenu(home.getActivity(), anchor);
        popupMenu.getMenuInflater().inflate(R.menu.theme_menu, popupMenu.getMenu());
        popupMenu.show();
        // The listener is set after show, but still before the user can pick an item, since
        // picking happens only after this method returns.
        popupMenu.setOnMenuItemClickListener(new ShareMenuItemListener(this, v));
    }
}
