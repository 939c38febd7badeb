/*
 * Ad callback: each failed ad load raises the puzzle's adMode by one, then calls its isSignedIn; a
 * successful load does nothing.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import com.google.android.gms.ads.AdListener;

final class PuzzleAdListener extends AdListener {
    final FifteenPuzzle puzzle;

    PuzzleAdListener(FifteenPuzzle puzzle) {
        this.puzzle = puzzle;
    }

    public final void onAdFailedToLoad(int errorCode) {
        this.puzzle.adMode += 1;
        this.puzzle.isSignedIn();
    }

    public final void onAdLoaded() {
    }
}
