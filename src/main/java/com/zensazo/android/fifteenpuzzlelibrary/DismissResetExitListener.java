/*
 * Dialog button handler that dismisses the dialog, shows the solved message and status text, then
 * exits the game through the view's puzzle.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.content.DialogInterface;

public final class DismissResetExitListener implements
		DialogInterface.OnClickListener {
	final FifteenPuzzleView	v;

	public DismissResetExitListener(final FifteenPuzzleView v) {
		this.v = v;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();

		v.showSolvedMessage();
		v.updateStatusText();
		// Exiting comes last, after the view update.
		v.puzzle.exitGame();
	}
}
