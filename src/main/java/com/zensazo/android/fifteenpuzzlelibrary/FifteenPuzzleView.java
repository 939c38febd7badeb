/*
 * Draws a 4 by 4 sliding-tile board into an off-screen bitmap and turns taps into tile moves while
 * counting moves and keeping best records. The constructor sizes cells from the screen, posts
 * timerTask, builds the board and paints the bitmap. setup must run next: it supplies the activity
 * and the status and message buttons, generates a game at the chosen difficulty and redraws. Each
 * tap goes through onTouchEvent to board.moveTile, then redraw repaints the bitmap and onDraw
 * copies it to the screen. On a solved board the task is cancelled, improved best moves and time
 * are written to shared preferences for the difficulty, and a result dialog opens.
 */
package com.zensazo.android.fifteenpuzzlelibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.zensazo.android.googlegameservice.library.ZensaZoBaseGameActivity;

public class FifteenPuzzleView extends View {

    public static boolean soundEnabled = true;
    public static boolean hintEnabled = true;
    /**
     * Drawable ids for tiles 1 to 15, looked up by tile number in drawTile; being static, they
     * apply to every instance.
     */
    public static int tileImage1 = R.drawable.tile1;
    public static int tileImage2 = R.drawable.tile2;
    public static int tileImage3 = R.drawable.tile3;
    public static int tileImage4 = R.drawable.tile4;
    public static int tileImage5 = R.drawable.tile5;
    public static int tileImage6 = R.drawable.tile6;
    public static int tileImage7 = R.drawable.tile7;
    public static int tileImage8 = R.drawable.tile8;
    public static int tileImage9 = R.drawable.tile9;
    public static int tileImage10 = R.drawable.tile10;
    public static int tileImage11 = R.drawable.tile11;
    public static int tileImage12 = R.drawable.tile12;
    public static int tileImage13 = R.drawable.tile13;
    public static int tileImage14 = R.drawable.tile14;
    public static int tileImage15 = R.drawable.tile15;
    /**
     * Read only by the constructor, to choose the toolbar height taken off the long screen side.
     */
    public static boolean largeScreen = false;
    public static boolean highDensity = false;
    /**
     * Appended to the status and message button text.
     */
    public static String padding = "      ";

    PuzzleBoard board;
    FifteenPuzzle puzzle;
    /**
     * Every drawing method paints into boardBitmap through boardCanvas; onDraw only copies this
     * bitmap to the view.
     */
    private Bitmap boardBitmap;
    private Canvas boardCanvas;
    Rect dirtyRect = new Rect();
    /**
     * Pixel position of the top-left corner of the red focus frame drawn by drawFocus.
     */
    int cursorX;
    int cursorY;
    /**
     * Pixel offset of the grid inside the bitmap; the constructor replaces these defaults with a
     * quarter of the cell width and a sixth of the cell height.
     */
    int marginX = 40;
    int marginY = 10;
    /**
     * One more than the tile rows and columns: sizes and tile loops use rows - 1 and cols - 1,
     * giving a 4 by 4 grid, while the grid-line loops run to rows and cols to draw all 5 boundary
     * lines.
     */
    int rows = 5;
    int cols = 5;
    int cellWidth = 100;
    int cellHeight = 150;
    int centerCol;
    int centerRow;
    /**
     * Raised by one for each accepted tap, the solving one included; zeroed by showSolvedMessage
     * and resetGameState.
     */
    int moves = 0;
    /**
     * Set by showSolvedMessage; while true, onTouchEvent passes taps straight to the superclass.
     */
    boolean solved = false;
    /**
     * Values 1, 2 and 3 pick the easy, normal and hard preference keys; any other value writes no
     * key.
     */
    int difficulty = 0;
    Handler handler = new Handler();
    long startTime = 0;
    int elapsed = 0;
    /**
     * Static, so every instance shares it; 9999 is used when no record is saved.
     */
    public static int bestSteps;
    /**
     * Formatted as minutes and seconds by updateStatusText; 5999 is used when no record is saved.
     */
    private int bestTime = 5999;
    private boolean newRecord = false;
    Button messageButton;
    private Button statusButton;
    /**
     * One runnable object, so removeCallbacks in startTimer, stopTimer and onTouchEvent cancels
     * whatever run of it is pending.
     */
    private Runnable timerTask = new ElapsedTimeUpdater(this);
    private Context context;

    public FifteenPuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        int toolbarHeight;
        // The toolbar height is subtracted from the long screen side before cell heights are
        // derived; an exact 600 by 1024 high-density screen gets its own values. For example,
        // density 2 on a screen that is not large gives 150 * 2 = 300.
        if ((highDensity) && (FifteenPuzzle.screenWidth == 600) && (FifteenPuzzle.screenHeight == 1024)) {
            if (largeScreen) {
                toolbarHeight = (int) (266.0D * FifteenPuzzle.density);
            } else {
                toolbarHeight = (int) (210.0F * FifteenPuzzle.density);
            }
        } else if (!largeScreen) {
            toolbarHeight = (int) (150.0F * FifteenPuzzle.density);
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
            toolbarHeight = (int) (210.0D * FifteenPuzzle.density);
        } else {
            toolbarHeight = (int) (240.0F * FifteenPuzzle.density);
        }
        // Taking the short side for width and the long side for height keeps cell sizes the same
        // in either orientation.
        int dimensionW = FifteenPuzzle.screenWidth <= FifteenPuzzle.screenHeight ? FifteenPuzzle.screenWidth : FifteenPuzzle.screenHeight;
        int dimensionH = FifteenPuzzle.screenWidth <= FifteenPuzzle.screenHeight ? FifteenPuzzle.screenHeight : FifteenPuzzle.screenWidth;
        // For example, a 720 by 1280 screen with a 300-pixel toolbar gives cellWidth 720 / 4.5 =
        // 160 and cellHeight (1280 - 300) / 4.7 = 208.
        this.cellWidth = ((int) (dimensionW / 4.5D));
        this.cellHeight = (int) ((dimensionH - toolbarHeight) / 4.7D);


        // With those cells, marginX is 40 and marginY is 34, so the bitmap becomes 160 * 4 + 80 =
        // 720 by 208 * 4 + 68 = 900 pixels.
        this.marginX = (this.cellWidth / 4);
        this.marginY = (this.cellHeight / 6);
        // Zeroes elapsed and schedules timerTask 100 ms later.
        startTimer();
        // The board must exist before createBoardBitmap, which reads its tiles.
        this.board = new PuzzleBoard(this.cols - 1, this.rows - 1);
        setBackgroundColor(Color.rgb(4, 92, 116));
        createBoardBitmap();
    }

    /**
     * Paints the tile image centred in cell (col, row); for tile 0 or any value outside 1 to 15
     * nothing is drawn, so the white background shows, yet the area is still invalidated.
     */
    private void drawTile(int col, int row, int tile) {
        // left and top are the cell centre, not its corner.
        int left = this.marginX + col * this.cellWidth + this.cellWidth / 2;
        int top = this.marginY + row * this.cellHeight + this.cellHeight / 2;

        Paint paint = new Paint();
        // Half the smaller cell side less 2; with 160 by 208 cells the radius is 78, and the
        // bounds below add 2 back, giving a 160-pixel square.
        int radius = Math.min(this.cellWidth, this.cellHeight) / 2 - 2;
        if ((tile > 0) && (tile < 16)) {
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(3.0F);
            // The number is drawn first, so the image drawn next is painted over it.
            this.boardCanvas.drawText(Integer.toString(tile), left, top, paint);

            int tileImage = 0;
            // This switch has no default, so only the 1 to 15 guard above keeps tileImage from
            // staying 0.
            switch (tile) {
                case 1:
                    tileImage = tileImage1;
                    break;
                case 2:
                    tileImage = tileImage2;
                    break;
                case 3:
                    tileImage = tileImage3;
                    break;
                case 4:
                    tileImage = tileImage4;
                    break;
                case 5:
                    tileImage = tileImage5;
                    break;
                case 6:
                    tileImage = tileImage6;
                    break;
                case 7:
                    tileImage = tileImage7;
                    break;
                case 8:
                    tileImage = tileImage8;
                    break;
                case 9:
                    tileImage = tileImage9;
                    break;
                case 10:
                    tileImage = tileImage10;
                    break;
                case 11:
                    tileImage = tileImage11;
                    break;
                case 12:
                    tileImage = tileImage12;
                    break;
                case 13:
                    tileImage = tileImage13;
                    break;
                case 14:
                    tileImage = tileImage14;
                    break;
                case 15:
                    tileImage = tileImage15;
            }
            Drawable drawable = this.context.getResources().getDrawable(tileImage);
            drawable.setBounds(left - radius - 2, top - radius - 2, left + radius + 2, top + radius + 2);
            drawable.draw(this.boardCanvas);

        }
        // Invalidates a 60-pixel square that starts at the cell centre.
        this.dirtyRect.set(left, top, left + 60, top + 60);
        invalidate(this.dirtyRect);
    }

    /**
     * Allocates the bitmap for the grid plus margins on both sides, copying over any earlier
     * bitmap's content, then paints background, tiles, grid lines and the focus frame at the
     * centre.
     */
    private void createBoardBitmap() {
        Bitmap newBoard = Bitmap.createBitmap(this.cellWidth * (this.cols - 1) + 2 * this.marginX, this.cellHeight * (this.rows - 1) + 2 * this.marginY, Bitmap.Config.ARGB_8888);

        Canvas newCanvas = new Canvas(newBoard);
        if (this.boardBitmap != null) {
            newCanvas.drawBitmap(this.boardBitmap, 0.0F, 0.0F, null);
        }
        this.boardBitmap = newBoard;
        this.boardCanvas = newCanvas;
        Paint paint = new Paint();
        // The white area starts one pixel inside the top and left grid lines and ends on the
        // bottom and right ones.
        Rect editRect = new Rect(this.marginX + 1, this.marginY + 1, this.marginX + (this.cols - 1) * this.cellWidth, this.marginY + (this.rows - 1) * this.cellHeight);

        paint.setColor(Color.WHITE);
        this.boardCanvas.drawRect(editRect, paint);
        // Tiles are indexed [col][row] in the board's array.
        for (int row = 0; row < this.rows - 1; row++) {
            for (int col = 0; col < this.cols - 1; col++) {
                drawTile(col, row, this.board.getTiles()[col][row]);
            }

        }

        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3.0F);


        for (int i = 1; i <= this.rows; i++) {
            this.boardCanvas.drawLine(this.marginX, this.marginY + (i - 1) * this.cellHeight, this.marginX + (this.cols - 1) * this.cellWidth, this.marginY + (i - 1) * this.cellHeight, paint);
        }

        for (int i = 1; i <= this.cols; i++) {
            this.boardCanvas.drawLine(this.marginX + (i - 1) * this.cellWidth, this.marginY, this.marginX + (i - 1) * this.cellWidth, this.marginY + (this.rows - 1) * this.cellHeight, paint);
        }

        // local copies: the grid size fields themselves stay unchanged
        int colCount = this.cols;
        // With rows = 5 (odd), cursorX = 40 + 4 * 160 / 2 - 80 = 280 in the example above, and
        // colCount becomes 6, so centerCol is 3.
        if (this.rows % 2 == 0) {
            this.cursorX = (this.marginX + (this.cols / 2 - 1) * this.cellWidth);
        } else {
            this.cursorX = (this.marginX + (this.cols - 1) * this.cellWidth / 2 - this.cellWidth / 2);
            colCount += 1;

        }
        this.centerCol = (colCount / 2);
        int rowCount;
        // With cols = 5, rowCount is 6 and centerRow is 3; cursorY follows the same formula as
        // cursorX, using cellHeight.
        if (this.cols % 2 == 0) {
            rowCount = this.rows;
            this.cursorY = (this.marginY + (this.rows / 2 - 1) * this.cellHeight);
        } else {
            this.cursorY = (this.marginY + (this.rows - 1) * this.cellHeight / 2 - this.cellHeight / 2);
            rowCount = this.rows + 1;

        }
        this.centerRow = (rowCount / 2);
        drawFocus();
    }

    /**
     * Draws only the corners of the cell frame: on each edge a segment over the first fifth and
     * another over the last fifth, leaving the middle three fifths open.
     */
    private void drawFocus() {
        try {
            Paint paint = new Paint();

            paint.setColor(Color.RED);


            this.boardCanvas.drawLine(this.cursorX, this.cursorY, this.cursorX + this.cellWidth * 1 / 5, this.cursorY, paint);
            this.boardCanvas.drawLine(this.cursorX + this.cellWidth * 4 / 5, this.cursorY, this.cursorX + this.cellWidth, this.cursorY, paint);

            this.boardCanvas.drawLine(this.cursorX, this.cursorY, this.cursorX, this.cursorY + this.cellHeight * 1 / 5, paint);
            this.boardCanvas.drawLine(this.cursorX, this.cursorY + this.cellHeight * 4 / 5, this.cursorX, this.cursorY + this.cellHeight, paint);

            this.boardCanvas.drawLine(this.cursorX + this.cellWidth, this.cursorY, this.cursorX + this.cellWidth, this.cursorY + this.cellHeight * 1 / 5, paint);
            this.boardCanvas.drawLine(this.cursorX + this.cellWidth, this.cursorY + this.cellHeight * 4 / 5, this.cursorX + this.cellWidth, this.cursorY + this.cellHeight, paint);

            this.boardCanvas.drawLine(this.cursorX, this.cursorY + this.cellHeight, this.cursorX + this.cellWidth * 1 / 5, this.cursorY + this.cellHeight, paint);
            this.boardCanvas.drawLine(this.cursorX + this.cellWidth * 4 / 5, this.cursorY + this.cellHeight, this.cursorX + this.cellWidth, this.cursorY + this.cellHeight, paint);

            // The invalidated area reaches 5 pixels past the frame on every side.
            this.dirtyRect.set(this.cursorX - 5, this.cursorY - 5, this.cursorX + this.cellWidth + 5, this.cursorY + this.cellHeight + 5);
            invalidate(this.dirtyRect);
        } catch (Exception e) {
            Log.v("mov", "moveFoucs Error:" + String.valueOf(e));
        }
    }

    final void startTimer() {
        // uptimeMillis does not advance while the device sleeps.
        this.startTime = SystemClock.uptimeMillis();


        this.elapsed = 0;

        // Removing first keeps a second copy of the task from being queued when startTimer runs
        // again.
        this.handler.removeCallbacks(this.timerTask);
        this.handler.postDelayed(this.timerTask, 100L);
    }

    /**
     * Repaints the whole board from the board's current tiles and redraws the focus frame; setup
     * and each accepted move call it.
     */
    public final void redraw() {
        invalidate();
        Paint paint = new Paint();


        paint.setColor(Color.rgb(4, 92, 116));

        // Clears a rectangle from the bitmap origin, cellWidth * (cols - 1) by cellHeight * (rows
        // - 1), in the view's background colour.
        this.boardCanvas.drawRect(0.0F, 0.0F, this.cellWidth * (this.cols - 1), this.cellHeight * (this.rows - 1), paint);


        Rect editRect = new Rect(this.marginX + 1, this.marginY + 1, this.marginX + (this.cols - 1) * this.cellWidth, this.marginY + (this.rows - 1) * this.cellHeight);


        paint.setColor(Color.WHITE);

        this.boardCanvas.drawRect(editRect, paint);

        for (int row = 0; row < this.rows - 1; row++) {
            for (int col = 0; col < this.cols - 1; col++) {
                drawTile(col, row, this.board.getTiles()[col][row]);
            }
        }


        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3.0F);

        for (int i = 1; i <= this.rows; i++) {
            this.boardCanvas.drawLine(this.marginX, this.marginY + (i - 1) * this.cellHeight, this.marginX + (this.cols - 1) * this.cellWidth, this.marginY + (i - 1) * this.cellHeight, paint);
        }

        for (int i = 1; i <= this.cols; i++) {
            this.boardCanvas.drawLine(this.marginX + (i - 1) * this.cellWidth, this.marginY, this.marginX + (i - 1) * this.cellWidth, this.marginY + (this.rows - 1) * this.cellHeight, paint);
        }

        this.dirtyRect.set(0, 0, this.cellWidth * (this.cols - 1), this.cellHeight * (this.rows - 1));
        invalidate(this.dirtyRect);

        // The frame position is taken from board.getMoveCount() as a column index and
        // board.getScore() as a row index.
        this.cursorX = (this.marginX + this.board.getMoveCount() * this.cellWidth);
        this.cursorY = (this.marginY + this.board.getScore() * this.cellHeight);
        drawFocus();
    }

    /**
     * Must run before any tap or status update, since puzzle, statusButton and messageButton are
     * used there.
     */
    public final void setup(int bestSteps, int bestTime, int difficulty, Button statusText, Button messageText, FifteenPuzzle fifteenPuzzle) {
        this.puzzle = fifteenPuzzle;


        this.bestSteps = bestSteps;   //这是保存的最好记录
        if (this.bestSteps == 0) {   //若为0 设成默认的9999
            this.bestSteps = 9999;
        }

        this.bestTime = bestTime;    //这是保存的最好记录
        if (this.bestTime == 0) {    //若为0 设成默认的5999
            this.bestTime = 5999;
        }

        this.statusButton = statusText;  //状态按钮

        this.messageButton = messageText;

        this.difficulty = difficulty;

        // The board is regenerated before redraw, so the first paint shows the new game.
        this.board.generate(this.difficulty);


        refreshInfo(true);

        redraw();


        // The status button gets its listener only here, after its text is set.
        this.statusButton.setOnClickListener(new ResetClickListener(this));
    }


    /**
     * With reset, rewrites the best-record text; in every case sets the message button to black
     * and replaces the listener that showSolvedMessage installs.
     */
    public final void refreshInfo(boolean reset) {
        // Any exception, such as a null button before setup, is caught and ignored.
        try {
            if (reset) {
                updateStatusText();
            }


            this.messageButton.setTextColor(Color.BLACK);
            this.messageButton.setOnClickListener(new NoOpClickListener(this));
        } catch (Exception e) {
        }
    }

    /**
     * Once called, solved blocks further moves until resetGameState clears it; moves and newRecord
     * are zeroed for the next game.
     */
    public final void showSolvedMessage() {
        this.solved = true;
        this.messageButton.setText("--> " + this.puzzle.getString(R.string.congratulations) + " <--" + this.padding);
        this.messageButton.setTextColor(Color.MAGENTA);
        this.moves = 0;
        this.newRecord = false;
        this.messageButton.setOnClickListener(new NewGameClickListener(this));
    }

    public final void updateStatusText() {
        // Unlike setup, which uses 5999, a zero best time becomes 6039 here.
        if (this.bestSteps == 0) {
            this.bestSteps = 9999;
        }
        if (this.bestTime == 0) {
            this.bestTime = 6039;
        }

        // For example, bestTime 125 gives 2 minutes and 5 seconds, shown as "2:05" by the padded
        // branch.
        int bestTimeMinute = this.bestTime / 60;

        int bestTimeSecond = this.bestTime % 60;

        if (bestTimeSecond < 10) {
            this.statusButton.setText(puzzle.getString(R.string.best) + Integer.toString(this.bestSteps) + puzzle.getString(R.string.moves_time) + bestTimeMinute + ":0" + bestTimeSecond + this.padding);
        } else {
            this.statusButton.setText(puzzle.getString(R.string.best) + Integer.toString(this.bestSteps) + puzzle.getString(R.string.moves_time) + bestTimeMinute + ":" + bestTimeSecond + this.padding);
        }
    }

    public final void stopTimer() {
        this.handler.removeCallbacks(this.timerTask);
    }

    /**
     * Lets the new game take taps again, counting moves from 0.
     */
    final void resetGameState() {
        this.solved = false;
        this.moves = 0;
    }

    /**
     * All drawing goes into boardBitmap, so this only copies it to the screen at the origin.
     */
    protected void onDraw(Canvas canvas) {
        if (this.boardBitmap != null) {
            canvas.drawBitmap(this.boardBitmap, 0.0F, 0.0F, null);
        }
        super.onDraw(canvas);
    }

    public boolean onTouchEvent(MotionEvent event) {
        // After a solve, taps no longer move tiles.
        if (this.solved)
            return super.onTouchEvent(event);
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Column edges are inclusive, so a tap exactly on a shared vertical line falls in the left
        // column, as the loop stops at the first match: with marginX 40 and cellWidth 160, x = 200
        // gives column 0.
        int column = -1;
        for (int col = 0; col < this.cols - 1; col++) {
            if ((x >= this.marginX + col * this.cellWidth)
                    && (x <= this.marginX + (col + 1) * this.cellWidth)) {
                column = col;

                break;
            }
        }

        // Row edges are exclusive, so a tap exactly on a horizontal line matches no row and the
        // tap is dropped.
        int row = -1;
        for (int r = 0; r < this.rows - 1; r++) {
            if ((y > this.marginY + r * this.cellHeight)
                    && (y < this.marginY + (r + 1) * this.cellHeight)) {
                row = r;

                break;
            }
        }


        // Taps outside the grid return false, so the view does not receive the rest of that
        // gesture.
        if ((-1 != column) && (-1 != row)) {

            // Only a tap that moveTile accepts changes the picture, the move count or the records.
            if (this.board.moveTile(column, row)) {

                redraw();

                if (this.board.isSolved()) {
                    // The solving move is counted here, because the general increment below is
                    // skipped once a solve returns early.
                    this.moves += 1;
                    this.handler.removeCallbacks(this.timerTask);


                    if (this.moves != 0) {
                        // newRecord turns true when fewer moves than the stored best were used,
                        // even if no key is written below.
                        int previousBestSteps = this.bestSteps;
                        if (this.moves < previousBestSteps) {
                            this.newRecord = true;
                        }

                        // bestSteps becomes the smaller of the two, and is written only when it
                        // changed and is neither 0 nor 9999; for example, best 9999 and 42 moves
                        // store 42.
                        if ((this.bestSteps = Math.min(this.bestSteps, this.moves)) != previousBestSteps
                                && (0 != this.bestSteps)
                                && (9999 != this.bestSteps)) {
                            SharedPreferences.Editor sp = this.context.getSharedPreferences(this.puzzle.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
                            // A difficulty outside 1 to 3 puts no key, but commit still runs.
                            switch (this.difficulty) {
                                case 1:
                                    sp.putInt("easybeststeps", this.bestSteps);
                                    break;
                                case 2:
                                    sp.putInt("normalbeststeps", this.bestSteps);
                                    break;
                                case 3:
                                    sp.putInt("hardbeststeps", this.bestSteps);
                            }

                            sp.commit();
                        }
                    }

                    // Same rule as for moves: the smaller time is kept and is written only when it
                    // changed and is neither 0 nor 9999.
                    if (this.elapsed != 0) {
                        int previousBestTime = this.bestTime;
                        if (this.elapsed < previousBestTime) {
                            this.newRecord = true;
                        }

                        if ((this.bestTime = Math.min(this.bestTime, this.elapsed)) != previousBestTime
                                && (0 != this.bestTime)
                                && (9999 != this.bestTime)) {
                            SharedPreferences.Editor sp = this.context.getSharedPreferences(this.puzzle.getString(R.string.app_name), Context.MODE_PRIVATE).edit();
                            switch (this.difficulty) {
                                case 1:
                                    sp.putInt("easybesttime", this.bestTime);
                                    break;
                                case 2:
                                    sp.putInt("normalbesttime", this.bestTime);
                                    break;
                                case 3:
                                    sp.putInt("hardbesttime", this.bestTime);

                            }

                            sp.commit();//保存数据
                        }
                    }

                    refreshInfo(false);

                    // The dialog title becomes the new-record text when either the moves or the
                    // time beat the earlier best.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
                    String title = this.puzzle.getString(R.string.victory);

                    if (this.newRecord) {
                        title = this.puzzle.getString(R.string.new_record);
                    }

                    builder.setTitle(title);
                    String message;
                    // Under a minute, elapsed is shown as a number of seconds; above that as m:ss,
                    // e.g. 65 gives "1:05" and 75 gives "1:15".
                    if (this.elapsed < 60) {
                        message = this.puzzle.getString(R.string.you_solved_it) + "\n\n" + this.puzzle.getString(R.string.time) + this.elapsed + " " + this.puzzle.getString(R.string.second) + "\n" + this.puzzle.getString(R.string.moves) + this.moves;
                    } else {
                        if (this.elapsed % 60 < 10) {
                            message = this.puzzle.getString(R.string.you_solved_it) + "\n\n" + this.puzzle.getString(R.string.time) + this.elapsed / 60 + ":0" + this.elapsed % 60 + "\n" + this.puzzle.getString(R.string.moves) + this.moves;

                        } else {

                            message = this.puzzle.getString(R.string.you_solved_it) + "\n\n" + this.puzzle.getString(R.string.time) + this.elapsed / 60 + ":" + this.elapsed % 60 + "\n" + this.puzzle.getString(R.string.moves) + this.moves;
                        }
                    }
                    builder.setMessage(message);
                    builder.setNegativeButton(this.puzzle.getString(R.string.continue_btn), new DismissResetListener(this));

                    builder.setNeutralButton(this.puzzle.getString(R.string.challenge), new ConfirmDialog(this, this.context, this.puzzle.getTitle().toString(), title, message));

                    // The score is reported as elapsed * 1000 as soon as the dialog is built,
                    // before any button is pressed; the submit button is added only in this case.
                    if (ZensaZoBaseGameActivity.gamesEnabled) {
                        this.puzzle.reportScore(this.elapsed * 1000, this.difficulty);
                        builder.setPositiveButton(this.puzzle.getText(R.string.submitScore), new DismissResetExitListener(this));
                    }


                    // Not cancelable, so the dialog closes only through one of its buttons.
                    builder.setCancelable(false);

                    builder.show();
                    // The solving tap returns false at once, after the dialog is shown.
                    return false;
                }

                // Only moves that do not solve the board reach this increment.
                this.moves += 1;
                refreshInfo(false);
            }
            return super.onTouchEvent(event);
        }
        return false;
    }
}
