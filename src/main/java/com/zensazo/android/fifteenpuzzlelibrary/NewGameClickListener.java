/*
 * Click handler that starts a new game: builds a board from the view's columns and rows minus one,
 * shuffles it at the view's difficulty, resets state and timer, refreshes info and redraws.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.view.View;

final class NewGameClickListener implements View.OnClickListener {
	final FifteenPuzzleView	v;

	NewGameClickListener(final FifteenPuzzleView v) {
		this.v = v;
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public final void onClick(View view) {
		// init the puzzle
		v.board = new PuzzleBoard(v.cols - 1, v.rows - 1);
		v.board.generate(v.difficulty);
		v.resetGameState();

		// reset the counter
		v.startTimer();

		// reset the info
		v.refreshInfo(true);
		// draw the tiles
		v.redraw();

		// On large screens the puzzle is refreshed too, when one is present.
		if (FifteenPuzzleView.largeScreen) {
			if (v.puzzle != null) {
				v.puzzle.refresh();
			}
		}
	}
}
