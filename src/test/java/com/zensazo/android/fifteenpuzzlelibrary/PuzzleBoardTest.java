/*
 * Plain JUnit tests with no Robolectric, of the board model and the shuffle bag. They check that
 * each generate mode keeps its fixed cells and always gives a solvable board, that only a tile
 * beside the blank moves and off-board taps are refused, that isSolved needs row-by-row order, and
 * that the bag hands out each value once.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.BitSet;

import org.junit.Test;

public class PuzzleBoardTest {
    /** Generates boards in a mode and checks each: all 16 cells, blank last, solvable parity. */
    private static void checkGenerated(int mode, boolean firstRowFixed, boolean firstColumnFixed) {
        // Fifty rounds per mode give the random shuffle several chances to break a rule.
        for (int round = 0; round < 50; round++) {
            PuzzleBoard board = new PuzzleBoard(4, 4);
            board.generate(mode);
            int[][] tiles = board.getTiles();
            BitSet seen = new BitSet();
            int inversions = 0;
            for (int i = 0; i < 16; i++) {
                // Cell i is read row by row: x is i % 4 and y is i / 4, so i of 5 is (1, 1).
                int x = i % 4;
                int y = i / 4;
                seen.set(tiles[x][y]);
                if ((firstRowFixed && y == 0) || (firstColumnFixed && x == 0)) {
                    assertEquals(i + 1, tiles[x][y]);
                }
                for (int j = i + 1; j < 16; j++) {
                    // The count includes 16, but it sits in the last cell and so adds no
                    // inversions. An even count over the 15 tiles therefore means the board can be
                    // solved.
                    if (tiles[j % 4][j / 4] < tiles[x][y]) {
                        inversions++;
                    }
                }
            }
            assertEquals(16, seen.cardinality());
            // With 16 bits set and none clear from 1 to 16, the values are exactly 1 to 16 once
            // each.
            assertEquals(17, seen.nextClearBit(1));
            assertEquals(16, tiles[3][3]);
            assertEquals(0, inversions % 2);
        }
    }

    @Test
    public void eachModeKeepsItsFixedCellsAndGivesASolvableBoard() {
        // Mode 1 fixes the first row and column, mode 2 only the first column, and mode 3 nothing.
        checkGenerated(1, true, true);
        checkGenerated(2, false, true);
        checkGenerated(3, false, false);
    }

    @Test
    public void onlyATileBesideTheBlankMoves() {
        PuzzleBoard board = new PuzzleBoard(4, 4);
        board.generate(3);
        int[][] tiles = board.getTiles();
        int tile = tiles[3][2];
        // The blank starts at (3, 3), so (2, 2) is diagonal to it. The off-board cells return
        // false rather than throwing.
        assertFalse(board.moveTile(2, 2));
        assertFalse(board.moveTile(4, 3));
        assertFalse(board.moveTile(-1, 0));
        // Moving the tile above the blank puts the blank at (3, 2), which makes (2, 2) a neighbour
        // for the next call.
        assertTrue(board.moveTile(3, 2));
        assertEquals(tile, tiles[3][3]);
        assertEquals(16, tiles[3][2]);
        assertTrue(board.moveTile(2, 2));
        assertEquals(16, tiles[2][2]);
    }

    @Test
    public void isSolvedOnlyInRowByRowOrder() {
        PuzzleBoard board = new PuzzleBoard(4, 4);
        int[][] tiles = board.getTiles();
        // Filled row by row, (3, 2) holds 12. Moving it down into the blank breaks the order.
        for (int i = 0; i < 16; i++) {
            tiles[i % 4][i / 4] = i + 1;
        }
        assertTrue(board.isSolved());
        assertTrue(board.moveTile(3, 2));
        assertFalse(board.isSolved());
    }

    @Test
    public void aShuffleBagGivesEachValueOnce() {
        // The bag holds 1 to 15. Removing 7 takes it out once, and 16 was never in it, so both
        // later removes give -1.
        ShuffleBag bag = new ShuffleBag(null, 1);
        assertEquals(7, bag.remove(7));
        assertEquals(-1, bag.remove(7));
        assertEquals(-1, bag.remove(16));
        BitSet drawn = new BitSet();
        for (int k = 0; k < 14; k++) {
            drawn.set(bag.draw());
        }
        assertEquals(-1, bag.draw());
        assertEquals(14, drawn.cardinality());
        assertFalse(drawn.get(7));
        // 8 to 15 and 1 to 6 are all drawn, so the 14 draws cover everything but 7, and a draw
        // from the empty bag gives -1.
        assertEquals(16, drawn.nextClearBit(8));
        assertEquals(7, drawn.nextClearBit(1));
    }
}
