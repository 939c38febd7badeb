/*
 * Holds the preferences XML id that the preference activity loads in onCreate.
 */
package com.zensazo.android.googlegameservice.library;

public final class PreferencesResource 
{
    public static final int preferencesXmlId = 2131623936;
}
