/*
 * Handles the OK button of the Play Games notice shown by GameCenterPreferenceClickListener. It
 * reaches the preference activity through that listener's activity field and closes the activity
 * with result code 1.
 */
package com.zensazo.android.googlegameservice.library;

import android.content.DialogInterface;

final class ExitDialogListener 
    implements android.content.DialogInterface.OnClickListener
{
    final GameCenterPreferenceClickListener parent;
    ExitDialogListener(GameCenterPreferenceClickListener parent) 
    {
        this.parent = parent;
    }
    @Override 
    public final void onClick(DialogInterface dialog, int which) 
    {
        // Result 1 makes ZensaZoBaseGameActivity finish itself as well when it receives it.
        parent.activity.setResult(1);
        parent.activity.finish();
    }
}
