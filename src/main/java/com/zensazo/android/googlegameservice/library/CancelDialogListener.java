/*
 * Handles the negative button of the reset prompt. It does nothing, so the dialog closes and the
 * stored preferences stay as they were.
 */
package com.zensazo.android.googlegameservice.library;

import android.content.DialogInterface;

final class CancelDialogListener 
    implements android.content.DialogInterface.OnClickListener
{
    final ResetClickListener parent;
    CancelDialogListener(ResetClickListener parent) 
    {
        this.parent = parent;
    }
    @Override 
    public final void onClick(DialogInterface dialog, int which) 
    {
        //NOP
    }
}
