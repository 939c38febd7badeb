/*
 * Click handler that ignores clicks; the stored view is never used.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
	final FifteenPuzzleView	v;

	NoOpClickListener(final FifteenPuzzleView v) {
		this.v = v;
	}

	@Override
	public final void onClick(View view) {
	}
}
