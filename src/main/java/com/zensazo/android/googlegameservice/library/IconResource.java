/*
 * Holds the icon id that the preference screen's alert dialogs display.
 */
package com.zensazo.android.googlegameservice.library;

public final class IconResource
{
    public static final int iconId = 
        2131165326;
}
