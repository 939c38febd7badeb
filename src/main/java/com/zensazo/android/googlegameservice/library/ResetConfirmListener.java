/*
 * Runs when the reset prompt is confirmed. It clears every entry in the app's named private
 * preferences file and disables the reset button, so a second reset cannot be started from the
 * same screen.
 */
package com.zensazo.android.googlegameservice.library;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Button;

final class ResetConfirmListener 
    implements android.content.DialogInterface.OnClickListener
{
    final ResetClickListener parent;
    ResetConfirmListener(ResetClickListener parent) 
    {
        this.parent = parent;
    }
    @Override 
    public final void onClick(DialogInterface dialog, int which) 
    {
        SharedPreferences sharedPref =
                parent.activity.getSharedPreferences(
                    parent.activity.getString(StringIds.preferencesName),
                    Context.MODE_PRIVATE);
        
        SharedPreferences.Editor prefEditor = sharedPref.edit(); 
        prefEditor.clear();
        // commit writes synchronously, so the file is already empty before the button is disabled.
        prefEditor.commit();

        final Button resetButton = (Button)parent.activity.findViewById(ButtonIds.resetButtonId);
        resetButton.setEnabled(false);
    }
}
