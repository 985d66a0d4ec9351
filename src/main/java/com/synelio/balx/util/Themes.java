/*
 * Reads the theme number from the default shared preferences; HomeTest writes "theme" directly to
 * switch to the dark cards.
 */
package com.synelio.balx.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class Themes {

    /**
     * 0 for the light theme and 1 for the dark one, from the "theme" setting; light by default.
     */
    public static int getTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme", 0);
    }
}
