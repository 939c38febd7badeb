package com.zensazo.android.googlegameservice.library;

public final class ThemeResource 
{
    /**
     * Theme set first in the preference activity's onCreate, before anything inflates.
     */
    public static final int themeId = 2131493146;
}
