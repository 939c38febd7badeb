package com.zensazo.android.googlegameservice.library;

public final class ThemeResource 
{
    /**
     * Theme applied at the end of the preference activity's setup.
     */
    public static final int themeId = 2131493146;
}
