package com.zensazo.android.fifteenpuzzlelibrary;

/** The board for the puzzle game. */
public final class PuzzleBoard {
	private int				mode;
	private int				rows;
	private int				columns;

	private boolean			canMove;

	private int				moveCount;
	private int				score;

	private int[][]			tiles;
	private int				blankCount;

	private static int		lastMode;
	private String			encodedState;

	public PuzzleBoard() {
		moveCount = 0;
		score = 0;
		mode = 0;

		encodedState = "123456789ABCDEF";
	}

	public PuzzleBoard(final int c, final int r) {
		this();
		initBoard(c, r);
	}

	/**
	 * Tiles are indexed [column][row]. This fill runs down each column first, so on 4 by 4
	 * tiles[0][1] is 2 and tiles[1][0] is 5.
	 */
	private void initBoard(final int c, final int r) {
		columns = c;
		rows = r;

		blankCount = 1;

		int n = 1;
		tiles = new int[c][r];
		for (int x = 0; x < c; x++) {
			for (int y = 0; y < r; y++) {
				tiles[x][y] = n++;
			}
		}
	}

	/**
	 * Counts the pairs where a tile later in row-by-row order has a smaller number, and returns
	 * true when that count is even. The blank 0x10 is counted like any tile.
	 */
	private boolean isSolvable() {
		boolean f = false;

		int x1, y1, x2, y2, n1, n2, next;
		int k = 0;

		// count the pairs where a later tile has a smaller number
		for (y1 = 0; y1 < rows; y1++) {
			for (x1 = 0; x1 < columns; x1++) {
				n1 = tiles[x1][y1];
				// The scan starts at the cell itself, which never counts because n2 < n1 is false
				// there.
				for (y2 = y1, x2 = x1; y2 < rows; y2++) {
					// x2 starts again at 0 on the rows after y1
					next = x2;
					for (; x2 < columns; x2++) {
						n2 = tiles[x2][y2];
						if (n2 < n1)
							k++;
						next++;
						next %= columns;
					}
					x2 = next;
				}
			}
		}

		f = k % 2 == 0;

		return f;
	}

	/**
	 * Builds one hex digit per cell in row-by-row order, skipping the last cell. toHexString gives
	 * lowercase, so a solved 4 by 4 board gives "123456789abcdef".
	 */
	private void encodeTiles() {
		encodedState = "";
		for (int j = 0; j < rows; j++) {
			for (int i = 0; i < columns; i++) {
				if (i == columns - 1 && j == rows - 1) {
					continue; // skip the last tile
				}
				encodedState += Integer.toHexString(tiles[i][j]);
			}
		}
	}

	/**
	 * Needs tiles from the sized constructor. Mode 2 keeps the first column fixed, mode 3 shuffles
	 * every cell but the last, and any other mode keeps the first row and first column fixed.
	 */
	public final void generate(final int m) {
		this.mode = m;

		switch (this.mode) {
		case 2:
			boolean f = false;

			int x, y, v;
			while (!f) {
				// A fresh bag on each try brings back the values removed on the last try.
				ShuffleBag bag = new ShuffleBag(this, 1);
				// keep the first column in order
				v = 1;

				for (y = 0; y < rows; y++) {
					for (x = 0; x < columns; x++) {
						if (x == 0) {
							tiles[x][y] = v;
							bag.remove(v);
						}
						// v counts every cell, so fixed cells get their solved numbers. With 4
						// columns the first column gets 1, 5, 9 and 13.
						v++;
					}
				}

				for (y = 0; y < rows; y++) {
					for (x = 0; x < columns; x++) {
						if (x == 0) {
							// already placed
						} else if (x == columns - 1 && y == rows - 1) {
							tiles[x][y] = 0x10; // the blank in the last cell
						} else {
							// The bag holds only 1 to 15, so any draw past the fifteenth gives -1.
							tiles[x][y] = bag.draw();
						}
					}
				}

				// shuffle again until it is solvable
				f = isSolvable();
			}

			break;

		case 3:
			f = false;

			// completely random
			while (!f) {
				ShuffleBag bag = new ShuffleBag(this, 1);

				for (y = 0; y < rows; y++) {
					for (x = 0; x < columns; x++) {
						if (x == columns - 1 && y == rows - 1) {
							tiles[x][y] = 0x10; // the blank in the last cell
						} else {
							tiles[x][y] = bag.draw();
						}
					}
				}

				f = isSolvable();
			}

			break;

		default:
			f = false;

			while (!f) {
				ShuffleBag bag = new ShuffleBag(this, 1);

				// keep the first row and the first column in order
				v = 1;
				for (y = 0; y < rows; y++) {
					for (x = 0; x < columns; x++) {
						if (x == 0 || y == 0) {
							tiles[x][y] = v;
							bag.remove(v);
						}
						v++;
					}
				}

				for (y = 0; y < rows; y++) {
					for (x = 0; x < columns; x++) {
						if (x == 0 || y == 0) {
							// already placed
						} else if (x == columns - 1 && y == rows - 1) {
							tiles[x][y] = 0x10; // the blank in the last cell
						} else {
							tiles[x][y] = bag.draw();
						}
					}
				}

				// shuffle again until it is solvable
				f = isSolvable();
			}
		}

		encodeTiles();

		// This is static, so every board shares the last mode used.
		lastMode = this.mode;
	}

	/**
	 * i is the column and j the row. Returns false when the cell is off the board or not next to
	 * the blank. moveCount and score stay unchanged.
	 */
	public final boolean moveTile(final int i, final int j) {
		boolean f = false;

		if ((i >= columns || i < 0) || (j >= rows || j < 0)) {
			return f;
		}

		int x, y = 0;

		f = (i > 0 && tiles[i - 1][j] == 0x10) // left
				|| (i < columns - 1 && tiles[i + 1][j] == 0x10) // right
				|| (j > 0 && tiles[i][j - 1] == 0x10) // top
				|| (j < rows - 1 && tiles[i][j + 1] == 0x10); // bottom
		canMove = f;

		if (canMove) {
			// Breaking out of both loops leaves x and y on the blank.
			for (x = 0, f = false; x < columns; x++) {
				for (y = 0; y < rows; y++) {
					if (tiles[x][y] == 0x10) {
						f = true;
						break;
					}
				}
				if (f) {
					break;
				}
			}

			if (f) {
				tiles[x][y] = tiles[i][j];
				tiles[i][j] = 0x10;
			}

			return f;
		}

		return canMove;
	}

	/**
	 * Returns the board's own array, so a caller's writes change the board.
	 */
	public final int[][] getTiles() {
		return tiles;
	}

	public final int getMoveCount() {
		return moveCount;
	}

	public final int getScore() {
		return score;
	}

	/**
	 * Expects 1, 2, 3 and so on in row-by-row order, including the last cell. On 4 by 4 the blank
	 * 0x10 is 16, so the last cell matches.
	 */
	public final boolean isSolved() {
		boolean f = true;

		int n = 1;
		for (int y = 0; y < rows; y++) {
			for (int x = 0; x < columns; x++) {
				if (tiles[x][y] != n++) {
					f = false;
					break;
				}
			}
			if (!f) {
				break;
			}
		}

		return f;
	}
}
