/*
 * Runnable that recomputes elapsed play time from the view's start time, writes moves and an m:ss
 * time into the message button, then reposts itself on the view's handler for startTime plus the
 * next whole second, so ticks stay aligned to the start; at 1:05 the next run is due at startTime
 * + 66000 ms.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.os.SystemClock;
import com.zensazo.common.library.util.LocationConfig;

final class ElapsedTimeUpdater implements Runnable {
	final FifteenPuzzleView	v;

	ElapsedTimeUpdater(final FifteenPuzzleView v) {
		this.v = v;
	}

	@SuppressWarnings("boxing")
	@Override
	public final void run() {
		final long millis = SystemClock.uptimeMillis() - v.startTime;

		// The cast binds to millis before the division, so the result is whole seconds, truncated.
		v.elapsed = (int) millis / 1000;

		final int seconds = v.elapsed;
		final int minutes = seconds / 60;
		final int remainderSeconds = seconds % 60;

		//----------------------------------------------------------
		// refresh at every interval
		//----------------------------------------------------------
		if (FifteenPuzzleView.largeScreen) {
			if (v.puzzle != null) {
				// Zero is skipped, so there is no refresh at the top of each minute; with an
				// interval of 15 it refreshes at 15, 30 and 45 seconds.
				if (remainderSeconds > 0
						&& remainderSeconds
								% LocationConfig.intervalSeconds == 0) {
					v.puzzle.refresh();
				}
			}
		}

		// Seconds below 10 get a leading zero, so 65 seconds shows as 1:05.
		if (remainderSeconds < 10) {
			v.messageButton.setText(v.puzzle
					.getString(StringIds.movesLabel)
					+ Integer.toString(v.moves) + v.puzzle
					.getString(StringIds.timeLabel)
					+ minutes
					+ ":0"
					+ remainderSeconds
					+ FifteenPuzzleView.padding);
		} else {
			v.messageButton.setText(v.puzzle
					.getString(StringIds.movesLabel)
					+ Integer.toString(v.moves) + v.puzzle
					.getString(StringIds.timeLabel)
					+ minutes
					+ ":"
					+ remainderSeconds
					+ FifteenPuzzleView.padding);
		}

		//----------------------------------------------------------
		// update elapsed time every second
		//----------------------------------------------------------
		v.handler.postAtTime(this, v.startTime
				+ (60 * minutes + remainderSeconds + 1) * 1000);
	}
}
