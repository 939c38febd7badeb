/*
 * Handles clicks on the close button by finishing the preference activity; this class sets no
 * result code of its own.
 */
package com.zensazo.android.googlegameservice.library;

import android.view.View;

final class CloseClickListener 
    implements View.OnClickListener
{
    final ZensaZoBasePreferenceActivity activity;
    CloseClickListener (ZensaZoBasePreferenceActivity activity) 
    {
        this.activity = activity;
    }
    
    @Override 
    public final void onClick(View v) 
    {
        activity.finish();
    }

};
