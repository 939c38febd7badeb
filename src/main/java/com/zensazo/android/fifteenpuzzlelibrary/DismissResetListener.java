/*
 * Dialog button handler that dismisses the dialog and shows the solved message and refreshed
 * status text, without exiting the game.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.content.DialogInterface;

public final class DismissResetListener implements
		DialogInterface.OnClickListener {
	final FifteenPuzzleView	v;

	public DismissResetListener(final FifteenPuzzleView v) {
		this.v = v;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();

		v.showSolvedMessage();
		v.updateStatusText();
	}
}
