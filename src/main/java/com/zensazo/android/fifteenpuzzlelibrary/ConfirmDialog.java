/*
 * Dialog button handler that dismisses the dialog, shows the solved message and refreshed status
 * text on the view, then starts sharing through the inherited share helper.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.content.Context;
import android.content.DialogInterface;
import com.zensazo.android.share.ShareHelper;

public final class ConfirmDialog extends ShareHelper implements
		DialogInterface.OnClickListener {
	final FifteenPuzzleView	v;

	public ConfirmDialog(final FifteenPuzzleView v,
			final Context c,
			final String appName,
			final String chooserText,
			final String template) {
		super(c, appName, chooserText, template);
		this.v = v;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();

		v.showSolvedMessage();
		v.updateStatusText();

		// Sharing starts only after the view has been updated.
		share();
	}
}
