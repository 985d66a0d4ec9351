/*
 * Dialog button callback whose positive button only closes the dialog; the wallpaper no-connection
 * notice uses it.
 */
package com.synelio.balx.fragments;

import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;

final class DismissDialogCallback extends MaterialDialog.ButtonCallback {
    final Fragment home;
    DismissDialogCallback(Fragment homeFragment) {
        super();
        this.home = homeFragment;
    }

    @Override
    public final void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
