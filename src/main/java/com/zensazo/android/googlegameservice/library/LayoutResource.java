/*
 * Holds the layout id that the preference activity passes to setContentView.
 */
package com.zensazo.android.googlegameservice.library;

public final class LayoutResource 
{
    public static final int layoutId = 2131361840;
}
