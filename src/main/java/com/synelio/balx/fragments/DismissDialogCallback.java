package com.synelio.balx.fragments;

import com.afollestad.materialdialogs.MaterialDialog;

final class DismissDialogCallback extends MaterialDialog.ButtonCallback {
    final HomeFragment home;
    DismissDialogCallback(HomeFragment homeFragment) {
        super();
        this.home = homeFragment;
    }

    /**
     * Closes the dialog. Nothing else happens for this button.
     */
    @Override
    public final void a(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
