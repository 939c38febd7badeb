/*
 * Holds fifteen consecutive values from firstValue; the first remaining slots of values are the
 * unused ones, and draw and remove both shrink that prefix.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

/** Tile numbers that are drawn at random without repetition. */
final class ShuffleBag {
	final PuzzleBoard	board;
	int				remaining;
	int[]			values;

	ShuffleBag(final PuzzleBoard b, final int firstValue) {
		this.board = b;

		remaining = 0xf;
		values = new int[remaining];
		for (int k = 0, v = firstValue; k < remaining; k++) {
			values[k] = v++;
		}
	}

	final int draw() {
		int n = -1;

		// Once empty, draw returns -1.
		if (remaining == 0) {
			return n;
		}

		if (remaining == 1) {
			remaining--;
			n = values[0];
			return n;
		}

		// Picks an index below remaining, then shifts the later values left to close the gap.
		int k = (int) (Math.random() * remaining);
		n = values[k];
		remaining--;
		for (; k < remaining; k++) {
			values[k] = values[k + 1];
		}

		return n;
	}

	/**
	 * Returns the removed value, or -1 if it was already drawn or removed.
	 */
	final int remove(final int v) {
		int n = -1;

		int k = 0;
		boolean f = false;
		for (; k < remaining; k++) {
			if (values[k] == v) {
				f = true;
				break;
			}
		}

		if (f) {
			n = values[k];
			if (remaining == 1) {
				remaining--;
			} else {
				remaining--;
				for (; k < remaining; k++) {
					values[k] = values[k + 1];
				}
			}
		}

		return n;
	}
}
