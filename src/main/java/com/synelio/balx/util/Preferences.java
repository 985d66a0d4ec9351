/*
 * Stores the wallpaper grid's column count in the default shared preferences under
 * "wallpaper_columns".
 */
package com.synelio.balx.util;

import android.content.Context;
import android.preference.PreferenceManager;

public final class Preferences {

    /**
     * Columns of the wallpaper grid; 2 until one is chosen.
     */
    public static int getWallpaperColumns(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("wallpaper_columns", 2);
    }

    public static void setWallpaperColumns(Context context, int columns) {
        // apply writes to disk in the background but updates the in-memory value at once, so a
        // following get returns the new count.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("wallpaper_columns", columns).apply();
    }
}
