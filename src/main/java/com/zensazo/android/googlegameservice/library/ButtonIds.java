/*
 * Holds the view ids that the preference activity and the reset confirmation pass to findViewById
 * to reach their buttons.
 */
package com.zensazo.android.googlegameservice.library;

public final class ButtonIds 
{
    public static final int closeButtonId = 2131230825;
    
    public static final int resetButtonId = 2131230767;

    public static final int leaderboardsButtonId = 2131230805;
    
    public static final int achievementsButtonId = 2131230727;

}
