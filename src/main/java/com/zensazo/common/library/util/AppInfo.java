/*
 * Two static lookups. One decides whether a package is installed by whether the package manager
 * throws NameNotFoundException; the other reads the raw scale string from the default preferences.
 */
package com.zensazo.common.library.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/**
 * Facts about the installed apps and the app's own settings.
 */
public final class AppInfo {
    /**
     * True when the package manager knows the package.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags of 0 ask for no extra package data, since only whether the lookup throws
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The "scale" setting from the default shared preferences, or null when there is none.
     */
    public static String getScale(Context context) {
        // The value stays a string here. MenuTest shows "1.5" ending up as 1.5 in the menu's
        // scale.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("scale", null);
    }
}
