/*
 * Gives package code the label string ids for the move count and the clock.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

/** String ids of the timer line. */
final class StringIds {
	static final int	movesLabel	= R.string.moves_label;
	static final int	timeLabel	= R.string.time_label;
}
