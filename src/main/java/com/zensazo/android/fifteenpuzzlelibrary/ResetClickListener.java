/*
 * Click handler that leaves the current game by calling exitGame on the view's puzzle.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
	final FifteenPuzzleView	v;

	ResetClickListener(final FifteenPuzzleView v) {
		this.v = v;
	}

	@Override
	public final void onClick(View view) {
		v.puzzle.exitGame();
	}
}
