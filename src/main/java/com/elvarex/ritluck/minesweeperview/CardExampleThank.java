/*
 * Draws and runs a small minesweeper grid as a custom View. The constructor lays out a 3 by 3
 * board with 2 mines through placeMines and installs a GestureDetector: a single tap reveals a
 * cell through revealCell, and a long press toggles a flag. onTouchEvent feeds that detector only
 * while touchEnabled is set. onSizeChanged sizes square cells to fit, centres the grid and decodes
 * the cell bitmaps, which onDraw stacks per cell and onDetachedFromWindow recycles. Results leave
 * through two listeners: one gets the running revealed count, the other is called when a mine is
 * hit or every safe cell is open.
 */
package com.elvarex.ritluck.minesweeperview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.elvarex.ritluck.R;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import java.util.Arrays;
import java.util.List;

public final class CardExampleThank extends View {

    /**
     * Клетка игрового поля.
     */
    public static final class Cell {
        /**
         * x is the column and y the row, and they index the grid as cells[x][y].
         */
        public final int x;
        public final int y;
        public boolean isMine;
        public boolean isRevealed;
        /**
         * Counts the mines in the 3 by 3 block around the cell and is filled in by placeMines. For
         * a mine cell the block includes the cell itself.
         */
        public int mineCount;
        public boolean isFlagged;

        /**
         * With bit 0x20 set in defaultsMask the isFlagged argument is ignored and the cell starts
         * unflagged. placeMines passes 32, which is 0x20, so every new cell has isFlagged false.
         * No other bit is read.
         */
        public Cell(final int x, final int y, final boolean isMine, final boolean isRevealed, final int mineCount, final boolean isFlagged, final int defaultsMask) {
            // Бит 0x20 маски означает значение isFlagged по умолчанию (false)
            final boolean flagged = (defaultsMask & 0x20) != 0 ? false : isFlagged;
            this.x = x;
            this.y = y;
            this.isMine = isMine;
            this.isRevealed = isRevealed;
            this.mineCount = mineCount;
            this.isFlagged = flagged;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof Cell)) return false;
            final Cell otherCell = (Cell) other;
            // Compares all six fields, the mutable ones included, so two cells are equal only
            // while their states match.
            return x == otherCell.x &&
                    y == otherCell.y &&
                    isMine == otherCell.isMine &&
                    isRevealed == otherCell.isRevealed &&
                    mineCount == otherCell.mineCount &&
                    isFlagged == otherCell.isFlagged;
        }

        @Override
        public int hashCode() {
            // Built from the same six fields as equals. Four of them change during play, so a
            // Cell's hash shifts when it is flagged or revealed, and a Cell should not sit in a
            // hash-based collection across such changes.
            int result = Integer.hashCode(x);
            result = 31 * result + Integer.hashCode(y);
            result = 31 * result + (isMine ? 1 : 0);
            result = 31 * result + (isRevealed ? 1 : 0);
            result = 31 * result + Integer.hashCode(mineCount);
            result = 31 * result + (isFlagged ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Cell(x=" + x + ", y=" + y + ", isMine=" + isMine + ", isRevealed=" + isRevealed + ", mineCount=" + mineCount + ", isFlagged=" + isFlagged + ")";
        }
    }

    // Интерфейсы для реакции на события игры
    public interface OnGameEndListener {
        /**
         * Called by revealCell when a mine is opened, and by the tap handler when the last safe
         * cell opens, in both cases after every cell has been marked revealed.
         */
        void onGameEnd();
    }

    public interface OnCellRevealedListener {
        /**
         * Receives revealedCount, the running total of safe cells that revealCell has opened since
         * construction.
         */
        void onCellRevealed(int revealedCount);
    }

    /**
     * placeMines runs in the constructor, and onDraw and the gesture handlers index cells with
     * these bounds. After changing them, cells must be rebuilt with placeMines.
     */
    public int columns = 3;
    public int rows = 3;
    /**
     * Must not exceed columns * rows, or placeMines keeps drawing random cells and never finishes.
     */
    public int mineCount = 2;
    public Cell[][] cells;
    /**
     * The side of one square cell in pixels. The value 100 holds only until onSizeChanged computes
     * the fitted size.
     */
    public int cellSize = 100;
    /**
     * Left and top margins that centre the grid in the view. Both drawing and tap mapping subtract
     * them.
     */
    public float offsetX, offsetY;
    /**
     * Mirrors the enabled state through setEnabled. When it is false, onTouchEvent skips the
     * gesture detector.
     */
    public boolean touchEnabled = true;

    public final GestureDetector gestureDetector;

    /**
     * Incremented once for each safe cell opened. The win check in onSingleTapUp recounts the grid
     * instead of reading this field.
     */
    public int revealedCount = 0;
    public OnGameEndListener gameEndListener;
    public OnCellRevealedListener revealListener;
    /**
     * Each bitmap is null until the first onSizeChanged decodes it, and each is recycled in
     * onDetachedFromWindow.
     */
    public Bitmap mineBitmap;
    public Bitmap wonBitmap;
    public Bitmap emptyBitmap;
    public Bitmap revealedBitmap;
    private final Paint mFlagPaint;

    /**
     * Pixel size of the whole grid: columns * cellSize by rows * cellSize.
     */
    public int gridWidth, gridHeight;


    public CardExampleThank(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Paint mCellPaint = new Paint();
        mCellPaint.setColor(Color.TRANSPARENT);
        mCellPaint.setStrokeWidth(2);
        mCellPaint.setStyle(Paint.Style.STROKE);

        Paint mMinePaint = new Paint();
        mMinePaint.setColor(Color.BLACK);
        mMinePaint.setTextSize(48);
        mMinePaint.setStrokeWidth(5);
        mMinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mMinePaint.setTextAlign(Paint.Align.CENTER);

        Paint mNumberPaint = new Paint();
        mNumberPaint.setColor(Color.BLUE);
        mNumberPaint.setTextSize(48);
        mNumberPaint.setStrokeWidth(5);
        mNumberPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mNumberPaint.setTextAlign(Paint.Align.CENTER);

        Paint mBackgroundPaint = new Paint();
        mBackgroundPaint.setColor(Color.GREEN);
        mBackgroundPaint.setTextSize(48);
        mBackgroundPaint.setStrokeWidth(5);
        mBackgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBackgroundPaint.setTextAlign(Paint.Align.CENTER);

        // onDraw uses this paint for the flag letter. Align.CENTER makes the x passed to drawText
        // the text's horizontal centre.
        mFlagPaint = new Paint();
        mFlagPaint.setColor(Color.RED);
        mFlagPaint.setTextSize(48);
        mFlagPaint.setStrokeWidth(5);
        mFlagPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mFlagPaint.setTextAlign(Paint.Align.CENTER);

        Paint mGridShadowPaint = new Paint();
        mGridShadowPaint.setColor(Color.LTGRAY);
        mGridShadowPaint.setStyle(Paint.Style.FILL);


        // Focusable in touch mode, so the view can take focus when touched.
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Runs with the default 3 by 3 board and 2 mines, so cells is filled before any draw or
        // touch.
        placeMines();

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            /**
             * Устанавливает/снимает метку флага.
             * Использует инвертирование с помощью оператора NOT.
             */
            @Override
            public void onLongPress(final MotionEvent e) {
                // Maps a touch to a column and row by subtracting the grid offset and dividing by
                // cellSize. With cellSize 360 and offsets 0 and 210, a press at (400, 600) gives x
                // = 400 / 360 = 1 and y = 390 / 360 = 1. The cast truncates toward zero, so a
                // point less than one cell left of or above the grid still maps to 0.
                final int x = (int) ((e.getX() - offsetX) / cellSize);
                final int y = (int) ((e.getY() - offsetY) / cellSize);
                // Presses outside the grid are ignored.
                if (x >= 0 && x < columns && y >= 0 && y < rows) {
                    final Cell cell = cells[x][y];
                    // Revealed cells cannot be flagged, and unrevealed ones toggle between flagged
                    // and not.
                    if (!cell.isRevealed) {
                        cell.isFlagged = !cell.isFlagged;
                        invalidate();
                    }
                }
            }


            /**
             * Открывает клетку, отправляет уведомление и проверяет окончание игры.
             */
            @Override
            public boolean onSingleTapUp(final MotionEvent e) {
                final int x = (int) ((e.getX() - offsetX) / cellSize);
                final int y = (int) ((e.getY() - offsetY) / cellSize);
                if (x >= 0 && x < columns && y >= 0 && y < rows) {
                    final Cell cell = cells[x][y];
                    // A tap does not open a flagged cell; a long press must unflag it first.
                    if (!cell.isRevealed && !cell.isFlagged) {
                        revealCell(x, y);

                        // Подсчёт открытых клеток
                        final int revealedCountTotal = (int) Arrays.stream(cells)
                                .flatMap(Arrays::stream)
                                .filter(cellItem -> cellItem.isRevealed)
                                .count();
                        // The game is won when all safe cells are open: on the default 3 by 3
                        // board with 2 mines, that is 9 - 2 = 7 revealed cells. After a mine is
                        // hit, revealCell has already opened all 9, so the count is 9 and this
                        // branch is skipped.
                        if (revealedCountTotal == columns * rows - mineCount) {
                            // Игра выиграна – раскрываем все клетки
                            for (Cell[] columns : cells) {
                                for (Cell value:columns) {
                                    value.isRevealed = true;
                                }
                            }
                            if (gameEndListener != null) {
                                gameEndListener.onGameEnd();
                            }
                            invalidate();
                        }
                    }
                }
                // Always claims the tap, even outside the grid.
                return true;
            }
        });
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        // Keeps touchEnabled in step with the enabled state, so a disabled view ignores gestures.
        touchEnabled = enabled;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Logs one of four fixed messages, picked at random on each size change.
        List<String> list = CollectionsKt.listOf("Случайное сообщение 1","Случайное сообщение 2","Случайное сообщение 3","Случайное сообщение 4");
        Log.d("TAG", CollectionsKt.random(list, Random.Default));

        final int availableWidth = getWidth();
        final int availableHeight = getHeight();
        // Cells are square and sized by the tighter dimension. A 1080 by 1500 view with 3 columns
        // and 3 rows gives min(360, 500) = 360.
        cellSize = Math.min(availableWidth / columns, availableHeight / rows);

        gridWidth = columns * cellSize;
        gridHeight = rows * cellSize;

        // Centres the grid. Continuing that example, gridHeight is 1080, so offsetX = 0 and
        // offsetY = (1500 - 1080) / 2 = 210.
        offsetX = (getWidth() - gridWidth) / 2f;
        offsetY = (getHeight() - gridHeight) / 2f;

        // Each bitmap is decoded, then replaced by an unfiltered copy scaled to cellSize by
        // cellSize, on every size change. A cellSize of 0, which occurs when the view is narrower
        // than columns pixels or shorter than rows pixels, makes createScaledBitmap throw
        // IllegalArgumentException.
        mineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mine);
        mineBitmap = Bitmap.createScaledBitmap(mineBitmap, cellSize, cellSize, false);

        int[] drawableIds = {
                R.drawable.won_1,
                R.drawable.won_2,
                R.drawable.won_3,
                R.drawable.won_4,
                R.drawable.won_5
        };
        // One of the five won images is picked at random on each size change. It is used for every
        // revealed cell that has an adjacent mine.
        final int randomIndex = Random.Default.nextInt(drawableIds.length);
        wonBitmap = BitmapFactory.decodeResource(getResources(), drawableIds[randomIndex]);
        wonBitmap = Bitmap.createScaledBitmap(wonBitmap, cellSize, cellSize, false);

        // Декодируем и масштабируем фон для пустой и открытой клеток
        emptyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mine_empty_bg);
        emptyBitmap = Bitmap.createScaledBitmap(emptyBitmap, cellSize, cellSize, false);

        revealedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mine_bg);
        revealedBitmap = Bitmap.createScaledBitmap(revealedBitmap, cellSize, cellSize, false);
    }

    /**
     * Layers per cell: emptyBitmap always. When the cell is revealed, a mine adds mineBitmap;
     * otherwise it adds revealedBitmap, plus wonBitmap if any mine is adjacent. A flagged cell that
     * is still shut adds a red F in its centre.
     */
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // Отрисовка игрового поля
            for (int x = 0; x < columns; x++) {
                for (int y = 0; y < rows; y++) {
                    // cells must match columns and rows here, or this loop indexes past the array.
                    final Cell cell = cells[x][y];

                    // Any exception from drawBitmap is swallowed, such as from a null bitmap
                    // before onSizeChanged or a recycled one after detach, so only that layer is
                    // missing.
                    try {
                        // The destination rectangle runs from offset plus index times cellSize to
                        // offset plus (index + 1) times cellSize, cast to int. With cellSize 360
                        // and offsetY 210, row 1 covers y 570 to 930.
                        canvas.drawBitmap(
                                emptyBitmap,
                                null,
                                new Rect(
                                        (int) (offsetX + x * cellSize),
                                        (int) (offsetY + y * cellSize),
                                        (int) (offsetX + (x + 1) * cellSize),
                                        (int) (offsetY + (y + 1) * cellSize)
                                ),
                                null
                        );
                    } catch (Exception ignored) {
                    }

                    if (cell.isRevealed) {
                        // Отрисовка мины
                        if (cell.isMine) {
                                try {
                                    canvas.drawBitmap(
                                            mineBitmap,
                                            null,
                                            new Rect(
                                                    (int) (offsetX + x * cellSize),
                                                    (int) (offsetY + y * cellSize),
                                                    (int) (offsetX + (x + 1) * cellSize),
                                                    (int) (offsetY + (y + 1) * cellSize)
                                            ),
                                            null
                                    );
                                } catch (Exception ignored) {
                                }
                        } else {
                            // Отрисовка фона открытой клетки
                            try {
                                canvas.drawBitmap(
                                        revealedBitmap,
                                        null,
                                        new Rect(
                                                (int) (offsetX + x * cellSize),
                                                (int) (offsetY + y * cellSize),
                                                (int) (offsetX + (x + 1) * cellSize),
                                                (int) (offsetY + (y + 1) * cellSize)
                                        ),
                                        null
                                );
                            } catch (Exception ignored) {
                            }

                            if (cell.mineCount > 0) {
                                try {
                                    canvas.drawBitmap(
                                            wonBitmap,
                                            null,
                                            new Rect(
                                                    (int) (offsetX + x * cellSize),
                                                    (int) (offsetY + y * cellSize),
                                                    (int) (offsetX + (x + 1) * cellSize),
                                                    (int) (offsetY + (y + 1) * cellSize)
                                            ),
                                            null
                                    );
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    } else if (cell.isFlagged) {
                        // Subtracting half of descent + ascent moves the baseline so the glyph's
                        // middle sits on the cell centre. With ascent -45 and descent 12, the
                        // baseline lands 16.5 pixels below the centre.
                        canvas.drawText("F", offsetX + (x + 0.5f) * cellSize,
                                offsetY + (y + 0.5f) * cellSize - (mFlagPaint.descent() + mFlagPaint.ascent()) / 2, mFlagPaint);
                    }
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null checks cover a view detached before its first onSizeChanged.
        if (mineBitmap != null) {
            mineBitmap.recycle();
        }
        if (wonBitmap != null) {
            wonBitmap.recycle();
        }
        if (emptyBitmap != null) {
            emptyBitmap.recycle();
        }
        if (revealedBitmap != null) {
            revealedBitmap.recycle();
        }
    }



    public final void setOnGameEndListener(final OnGameEndListener listener) {
        this.gameEndListener = listener;
    }

    /**
     * Sets the listener that revealCell calls with the running revealed count.
     */
    public final void setChangesomethingListener(final OnCellRevealedListener listener) {
        this.revealListener = listener;
    }

    // Функция для разброса мин по полю
    public final void placeMines() {
        // Rebuilds the grid from scratch on each call, dropping flags, reveals and counts from the
        // previous board. revealedCount is not reset here.
        cells = new Cell[columns][];
        for (int x = 0; x < columns; x++) {
            cells[x] = new Cell[rows];
            for (int y = 0; y < rows; y++) {
                cells[x][y] = new Cell(x, y, false, false, 0, false, 32);
            }
        }
        int placedMines = 0;
        while (placedMines < mineCount) {
            int x, y;
            // Draws again until it hits a cell that is not yet a mine, so each mine lands on a
            // distinct cell.
            do {
                x = Random.Default.nextInt(columns);
                y = Random.Default.nextInt(rows);
            } while (cells[x][y].isMine);
            cells[x][y].isMine = true;
            placedMines++;
            // Подсчёт соседей
            for (int nx = x - 1; nx <= x + 1; nx++) {
                for (int ny = y - 1; ny <= y + 1; ny++) {
                    if (nx >= 0 && nx < columns && ny >= 0 && ny < rows) {
                        cells[nx][ny].mineCount++;
                    }
                }
            }
        }
    }

    // Рекурсивная функция для открытия клеток
    public final void revealCell(final int x, final int y) {
        final Cell cell = cells[x][y];
        // A mine reveals the whole board and ends the game without changing revealedCount or
        // calling revealListener.
        if (cell.isMine) {
            for (final Cell[] columns : cells) {
                for ( final Cell value:columns) {
                    value.isRevealed = true;
                }
            }
            if (gameEndListener != null) {
                gameEndListener.onGameEnd();
            }
        } else {
            // Stops repeats, so each safe cell is counted and reported only once.
            if (cell.isRevealed) {
                return;
            }
            cell.isRevealed = true;
            revealedCount++;
            if (revealListener != null) {
                revealListener.onCellRevealed(revealedCount);
            }
            // Flood fill: a cell with no adjacent mines opens its in-bounds neighbours, flagged
            // ones included, because revealCell does not check isFlagged. Its count is 0, so none
            // of those neighbours is a mine and the recursion never takes the mine branch. The
            // recursion depth is bounded by the number of cells.
            if (cell.mineCount == 0) {
                // Обход соседних клеток
                for (int nx = x - 1; nx <= x + 1; nx++) {
                    for (int ny = y - 1; ny <= y + 1; ny++) {
                        if (nx >= 0 && nx < columns && ny >= 0 && ny < rows && !cells[nx][ny].isRevealed) {
                            revealCell(nx, ny);
                        }
                    }
                }
            }
        }
        // Called at the end of every call, recursive ones included.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (touchEnabled && event != null) {
            gestureDetector.onTouchEvent(event);
        }
        // Returns true even when disabled, so this view keeps the touch stream.
        return true;
    }

    @Override
    public boolean performClick() {
        // A disabled view reports no click.
        if (!isEnabled()) return false;
        return super.performClick();
    }

}
