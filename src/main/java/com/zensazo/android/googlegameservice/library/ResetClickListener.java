/*
 * Handles the reset button by showing a confirmation dialog. The positive button runs
 * ResetConfirmListener, which clears the stored preferences, and the negative button runs
 * CancelDialogListener, which leaves them. Both listeners receive this object so they can reach
 * the activity.
 */
package com.zensazo.android.googlegameservice.library;

import android.app.AlertDialog;
import android.view.View;

final class ResetClickListener
        implements View.OnClickListener
{
    final ZensaZoBasePreferenceActivity activity;

    ResetClickListener(ZensaZoBasePreferenceActivity activity) {
        this.activity = activity;
    }

    @Override 
    public final void onClick(View v) 
    {
        new AlertDialog.Builder(v.getContext())
        .setTitle("Alert")
        .setMessage(StringIds.resetPrompt)
        .setIcon(IconResource.iconId)
        .setPositiveButton(StringIds.resetConfirm, 
            new ResetConfirmListener(this))
        .setNegativeButton(StringIds.resetCancel,
            new CancelDialogListener(this))
        .show();
    }

};
