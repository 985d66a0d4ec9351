/*
 * Finds the default home app by resolving the home intent and matches its package against a fixed
 * table to build the intent that applies this app's icons there. isSupported only checks whether
 * that intent exists.
 */
package com.synelio.balx.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public final class Launchers {

    /**
     * Launchers that take icon packs: their package, the action that applies a pack and the extra
     * that names it.
     */
    static final String[][] SUPPORTED = {
            {"org.adw.launcher", "org.adw.launcher.SET_THEME", "org.adw.launcher.theme.NAME"},
            {"com.anddoes.launcher", "com.anddoes.launcher.SET_THEME", "com.anddoes.launcher.THEME_PACKAGE_NAME"}};

    /**
     * The device's default home app, as the system resolves the home intent.
     */
    public static ResolveInfo getDefault(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        return context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * The intent that applies this app's icons in the default launcher; null if not in the table.
     */
    public static Intent getApplyIntent(Context context) {
        ResolveInfo home = getDefault(context);
        for (String[] launcher : SUPPORTED) {
            // If no home app is resolved, nothing matches and null is returned. Example: for
            // org.adw.launcher the intent has action org.adw.launcher.SET_THEME, package
            // org.adw.launcher and extra org.adw.launcher.theme.NAME set to this app's package
            // name.
            if (home != null && launcher[0].equals(home.activityInfo.packageName))
                return new Intent(launcher[1]).setPackage(launcher[0]).putExtra(launcher[2], context.getPackageName());
        }
        return null;
    }

    public static boolean isSupported(Context context) {
        // Builds the whole intent just to test it for null.
        return getApplyIntent(context) != null;
    }
}
