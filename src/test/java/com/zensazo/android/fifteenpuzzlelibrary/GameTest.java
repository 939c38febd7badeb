/*
 * Robolectric tests that drive the game activity through its real view. Before each test,
 * difficulty is set to normal and normal records of 30 moves and 75 seconds are stored; open then
 * builds the activity so that onCreate reads them. The helpers tap a cell at its centre pixel,
 * advance the main looper's clock so the timer ticks, and lay out a board one move from solved.
 * solve combines these, so every solve takes exactly 5 seconds and 1 move. The tests cover the
 * opening texts, tile moves, the end dialog's buttons, record saving, score submission and the ad
 * counter.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.Button;

import com.zensazo.common.library.util.LocationConfig;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private FifteenPuzzle puzzle;
    private FifteenPuzzleView view;
    private SharedPreferences records;

    @Before
    public void saveSettings() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("difficulty", "2").commit();
        // The file name matches the app_name string that the activity reads its records from.
        // commit writes synchronously, before open runs.
        records = app.getSharedPreferences("Fifteen Puzzle", 0);
        records.edit().putInt("normalbeststeps", 30).putInt("normalbesttime", 75).commit();
    }

    private void open() {
        puzzle = Robolectric.buildActivity(FifteenPuzzle.class).setup().get();
        view = puzzle.findViewById(R.id.puzzle_view);
    }

    private String text(int id) {
        // trim drops surrounding whitespace so that the assertions compare only the visible words.
        return ((Button) puzzle.findViewById(id)).getText().toString().trim();
    }

    private void idle(int seconds) {
        // idleFor advances the looper's clock and runs the delayed tasks that fall due, which is
        // how the game clock ticks in these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void click(android.view.View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int col, int row) {
        // A single ACTION_DOWN at the cell centre is enough to move a tile. For example, with
        // marginX 10 and cellWidth 100, column 2 is hit at x 260.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                view.marginX + col * view.cellWidth + view.cellWidth / 2f,
                view.marginY + row * view.cellHeight + view.cellHeight / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the tiles out solved but for the last two: one tap on (3, 3) solves it. */
    private void oneMoveFromSolved() {
        // Tiles are indexed [x][y], column first, and 16 marks the blank. Swapping the last two
        // puts the blank at (2, 3) with 15 to its right.
        int[][] tiles = view.board.getTiles();
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                tiles[x][y] = y * 4 + x + 1;
            }
        }
        tiles[2][3] = 16;
        tiles[3][3] = 15;
    }

    private AlertDialog solve() {
        oneMoveFromSolved();
        // Five seconds pass before the tap, so elapsed is 5 and the submitted score is 5000.
        idle(5);
        tap(3, 3);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void signIn() {
        // The first activity started for a result is the sign-in request made when the game opens,
        // and answering it with RESULT_OK and an account name signs the player in.
        Intent request = shadowOf(puzzle).getNextStartedActivityForResult().intent;
        shadowOf(puzzle).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensAtTheSetDifficultyWithItsRecordsAndAClock() {
        open();
        assertEquals(2, view.difficulty);
        int[][] tiles = view.board.getTiles();
        // Normal keeps the first column fixed, so column 0 reads 1, 5, 9 and 13 from top to
        // bottom.
        assertEquals(1, tiles[0][0]);
        assertEquals(13, tiles[0][3]);
        assertEquals("Best: 30 moves, 1:15", text(R.id.status_button));
        // At 65 seconds with no moves, the clock shows 1:05.
        idle(65);
        assertEquals("Moves: 0   Time: 1:05", text(R.id.message_button));
    }

    @Test
    public void aTapBesideTheBlankMovesThatTileOnly() {
        open();
        int[][] tiles = view.board.getTiles();
        // A generated board leaves the blank at (3, 3), so (2, 3) is beside it and (0, 0) is not.
        int tile = tiles[2][3];
        tap(0, 0);
        assertEquals(0, view.moves);
        tap(2, 3);
        assertEquals(1, view.moves);
        assertEquals(tile, tiles[3][3]);
        assertEquals(16, tiles[2][3]);
    }

    @Test
    public void theSolvingTapStopsTheClockKeepsTheRecordsAndSubmitsTheScore() {
        open();
        signIn();
        AlertDialog dialog = solve();
        assertEquals(1, view.moves);
        assertEquals(5, view.elapsed);
        assertEquals("New record", shadowOf(dialog).getTitle().toString());
        assertEquals("Submit score", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(1, records.getInt("normalbeststeps", 0));
        assertEquals(5, records.getInt("normalbesttime", 0));
        SharedPreferences games = puzzle.getSharedPreferences("play_games_stand_in", 0);
        assertEquals(5000, games.getLong("leaderboard_normal", 0));
        idle(10);
        assertEquals(5, view.elapsed);
    }

    @Test
    public void aSlowerSolveKeepsTheRecordsAndWithoutPlayGamesOffersNoSubmit() {
        // Here 1 move only equals the record and 5 seconds is slower than 3, so both records stay.
        // With Play Games turned off the dialog is titled Victory and hides its positive button.
        records.edit().putInt("normalbeststeps", 1).putInt("normalbesttime", 3).commit();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("checkbox_googleplaygamecenter", false).commit();
        open();
        AlertDialog dialog = solve();
        assertEquals("Victory", shadowOf(dialog).getTitle().toString());
        assertEquals(android.view.View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(1, records.getInt("normalbeststeps", 0));
        assertEquals(3, records.getInt("normalbesttime", 0));
    }

    @Test
    public void continueThenATapOnTheMessageStartsANewGame() {
        open();
        // The negative button is Continue. After it, a tap beside the blank is ignored, with moves
        // staying at 0, until a tap on the message starts a new board. The tiles are read again
        // after that because the new game lays them out afresh.
        click(solve().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(text(R.id.message_button).contains("Well done"));
        tap(2, 3);
        assertEquals(0, view.moves);
        click(puzzle.findViewById(R.id.message_button));
        int[][] tiles = view.board.getTiles();
        int tile = tiles[2][3];
        tap(2, 3);
        assertEquals(1, view.moves);
        assertEquals(tile, tiles[3][3]);
    }

    @Test
    public void challengeSharesTheResultThroughAChooser() {
        open();
        // This discards the activity started when the game opened, so the next one read is the
        // chooser.
        shadowOf(puzzle).getNextStartedActivity();
        click(solve().getButton(AlertDialog.BUTTON_NEUTRAL));
        Intent chooser = shadowOf(puzzle).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("You solved it!\n\nTime: 5 seconds\nMoves: 1"));
    }

    @Test
    public void submitScoreAndTheStatusLineLeaveTheGame() {
        open();
        // With Play Games on by default, Submit score shows even without a sign-in, and it leaves
        // the game. A second, fresh activity then checks the status button.
        click(solve().getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(puzzle.isFinishing());

        open();
        click(puzzle.findViewById(R.id.status_button));
        assertTrue(puzzle.isFinishing());
    }

    @Test
    @Config(qualifiers = "large")
    public void failedAdLoadsCountAndLargeScreensRefresh() {
        open();
        assertEquals(1, puzzle.adMode);
        int interval = LocationConfig.intervalSeconds;
        LocationConfig.intervalSeconds = 10;
        try {
            idle(10);
        } finally {
            LocationConfig.intervalSeconds = interval;
        }
        assertEquals(2, puzzle.adMode);
        click(solve().getButton(AlertDialog.BUTTON_NEGATIVE));
        click(puzzle.findViewById(R.id.message_button));
        assertEquals(3, puzzle.adMode);
    }
}
