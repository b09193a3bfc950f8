/*
 * Drives the CardExampleThank board both on its own and inside its fragment. The helpers turn a
 * column and row into a touch at that cell's centre, where holding the press by advancing the
 * clock makes it a long press. They also build a board laid out at 300 by 300, lay mines by hand
 * with matching neighbour counts, and find flags by catching red text in a draw. The tests cover a
 * paid round in the app, the counts from random mine placement, flooding from an empty cell, and
 * flags and mine hits.
 */
package com.elvarex.ritluck.minesweeperview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvarex.ritluck.AppTestBase;
import com.elvarex.ritluck.MainActivity;
import com.elvarex.ritluck.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.ClickHandler;

public class MineSweeperTest extends AppTestBase {
    private static void touch(CardExampleThank board, int x, int y, long holdMillis) {
        // A touch lands at the centre of the cell: the offset plus one and a half cells. With
        // cellSize 100 and zero offsets, cell (1, 2) is touched at (150, 250).
        float px = board.offsetX + (x + 0.5f) * board.cellSize;
        float py = board.offsetY + (y + 0.5f) * board.cellSize;
        long down = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, px, py, 0));
        // The clock moves between down and up so the press lasts holdMillis. The up event keeps
        // the original down time and uses the advanced uptime. tap passes 0, so no time passes;
        // longPress holds for 1000 ms.
        if (holdMillis > 0) {
            advance(holdMillis);
        }
        board.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, px, py, 0));
    }

    private static void tap(CardExampleThank board, int x, int y) {
        touch(board, x, y, 0);
    }

    private static void longPress(CardExampleThank board, int x, int y) {
        touch(board, x, y, 1000);
    }

    /** A board laid out at 300 x 300 pixels, so each cell is 100 pixels. */
    private static CardExampleThank board() {
        CardExampleThank board = new CardExampleThank(RuntimeEnvironment.getApplication(), null);
        // An exact measure and layout give the board its size before any cell is touched. The
        // flood test's eight safe cells plus one mine imply three columns and three rows at this
        // size.
        board.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        board.layout(0, 0, 300, 300);
        return board;
    }

    /** Mines at the given cells, with the counts placeMines would give. */
    private static void mines(CardExampleThank board, int[]... at) {
        // Every cell is first replaced by a new Cell built with the same arguments, so the mines
        // placed when the board was made are gone.
        for (int x = 0; x < board.columns; x++) {
            for (int y = 0; y < board.rows; y++) {
                board.cells[x][y] = new CardExampleThank.Cell(x, y, false, false, 0, false, 32);
            }
        }
        for (int[] mine : at) {
            board.cells[mine[0]][mine[1]].isMine = true;
            // Each mine adds one to every cell in the 3-by-3 block around it, itself included,
            // clipped at the edges. On a 3-by-3 board, a mine at (0, 0) adds one to (0,0), (0,1),
            // (1,0) and (1,1).
            for (int x = mine[0] - 1; x <= mine[0] + 1; x++) {
                for (int y = mine[1] - 1; y <= mine[1] + 1; y++) {
                    if (x >= 0 && x < board.columns && y >= 0 && y < board.rows) {
                        board.cells[x][y].mineCount++;
                    }
                }
            }
        }
    }

    /** The cells (column, row) that a draw of the board marks in red text. */
    private static List<List<Integer>> flagsDrawn(CardExampleThank board) {
        List<List<Integer>> flagged = new ArrayList<>();
        // Only drawText is overridden, so other drawing is handled by the base Canvas. Red text
        // counts as a flag, and its position maps back to a cell by dividing by cellSize and
        // truncating: x = 150 with cellSize 100 gives column 1.
        board.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getColor() == Color.RED) {
                    flagged.add(List.of((int) ((x - board.offsetX) / board.cellSize), (int) ((y - board.offsetY) / board.cellSize)));
                }
            }
        });
        return flagged;
    }

    /**
     * Returns the first cell, scanning column by column, that matches. With needsCount it is a
     * safe cell with a mine nearby, so a tap is not expected to flood. It fails when the board has
     * no such cell.
     */
    private static int[] cell(CardExampleThank board, boolean mine, boolean needsCount) {
        for (int x = 0; x < board.columns; x++) {
            for (int y = 0; y < board.rows; y++) {
                CardExampleThank.Cell cell = board.cells[x][y];
                if (cell.isMine == mine && (!needsCount || cell.mineCount > 0)) {
                    return new int[]{x, y};
                }
            }
        }
        throw new AssertionError("no such cell");
    }

    @Test
    public void paidRoundPaysOpenedCellsAndEndsOnAMine() throws Exception {
        MainActivity activity = start();
        nav().navigate(R.id.mineSweeperFragment);
        idle();
        CardExampleThankFragment fragment = (CardExampleThankFragment) current();
        ClickHandler wallet = fragment.getWallet();
        CardExampleThank board = activity.findViewById(R.id.CardExampleThank);
        TextView balance = activity.findViewById(R.id.balance);
        assertEquals("5000", balance.getText().toString());

        // The 100 bet button sets the wallet's bet and the hajdhj text together.
        activity.findViewById(R.id.wheel_spin_100).performClick();
        assertEquals(100, wallet.getBet());
        assertEquals("100", ((TextView) activity.findViewById(R.id.hajdhj)).getText().toString());

        View startButton = activity.findViewById(R.id.rit_second);
        // Starting charges the bet at once, 5000 − 100 = 4900, and disables the start button until
        // the round ends.
        startButton.performClick();
        assertFalse(startButton.isEnabled());
        assertEquals(4900, wallet.getBalance());

        int[] safe = cell(board, false, true);
        // Opening one safe cell adds the bet to the spin sum, giving 100.
        tap(board, safe[0], safe[1]);
        assertTrue(board.cells[safe[0]][safe[1]].isRevealed);
        assertEquals(100, wallet.getSpinSum());
        assertEquals("5000", balance.getText().toString());

        int[] mine = cell(board, true, false);
        // Hitting a mine opens every cell and enables start again. The win panel shows up after a
        // delay, hence waitUntil, and then shows the 100 collected.
        tap(board, mine[0], mine[1]);
        for (CardExampleThank.Cell[] column : board.cells) {
            for (CardExampleThank.Cell each : column) {
                assertTrue(each.isRevealed);
            }
        }
        assertTrue(startButton.isEnabled());
        View winPanel = activity.findViewById(R.id.winButton);
        waitUntil(() -> winPanel.getVisibility() == View.VISIBLE);
        assertEquals("100", ((TextView) activity.findViewById(R.id.wjehrh)).getText().toString());

        startButton.performClick();
        assertEquals(4900, wallet.getBalance());
        activity.findViewById(R.id.back).performClick();
        idle();
        assertEquals(R.id.splashFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void minesArePlacedWithTheirCounts() {
        CardExampleThank board = board();
        // For every cell, the test counts the mines in the clipped 3-by-3 block around it, itself
        // included; that count must equal the cell's mineCount. Corner cells look at 4 cells and
        // edge cells at 6. The total number of mines must equal board.mineCount.
        int placed = 0;
        for (int x = 0; x < board.columns; x++) {
            for (int y = 0; y < board.rows; y++) {
                int around = 0;
                for (int nx = Math.max(0, x - 1); nx <= Math.min(board.columns - 1, x + 1); nx++) {
                    for (int ny = Math.max(0, y - 1); ny <= Math.min(board.rows - 1, y + 1); ny++) {
                        around += board.cells[nx][ny].isMine ? 1 : 0;
                    }
                }
                placed += board.cells[x][y].isMine ? 1 : 0;
                assertEquals(around, board.cells[x][y].mineCount);
            }
        }
        assertEquals(board.mineCount, placed);
    }

    @Test
    public void emptyCellFloodsAndOpeningEverySafeCellWins() {
        CardExampleThank board = board();
        // mineCount is set to match the single mine laid by hand; the test then expects the game
        // to end once all eight safe cells are open.
        board.mineCount = 1;
        mines(board, new int[]{2, 2});
        List<Integer> reported = new ArrayList<>();
        int[] ended = {0};
        board.setChangesomethingListener(reported::add);
        board.setOnGameEndListener(() -> ended[0]++);

        // With the mine at (2, 2), cell (0, 0) counts 0, so the tap floods. The listener receives
        // a running total from 1 to 8 as cells open, all eight safe cells open, the game ends
        // once, and the mine is then shown.
        tap(board, 0, 0);
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8), reported);
        assertEquals(8, board.revealedCount);
        assertEquals(1, ended[0]);
        assertTrue(board.cells[2][2].isRevealed);
    }

    @Test
    public void mineEndsTheGameWithoutCountingAndFlagsKeepCellsShut() {
        CardExampleThank board = board();
        // With mines at (0, 0) and (2, 0), cell (1, 2) counts 0 and cell (1, 0) counts 2.
        mines(board, new int[]{0, 0}, new int[]{2, 0});
        int[] ended = {0};
        board.setOnGameEndListener(() -> ended[0]++);

        // A long press flags (1, 2), and a draw shows one red mark at that cell. A tap on a
        // flagged cell leaves it shut, and a second long press removes both the flag and its mark.
        longPress(board, 1, 2);
        assertTrue(board.cells[1][2].isFlagged);
        assertEquals(List.of(List.of(1, 2)), flagsDrawn(board));
        tap(board, 1, 2);
        assertFalse(board.cells[1][2].isRevealed);
        longPress(board, 1, 2);
        assertFalse(board.cells[1][2].isFlagged);
        assertTrue(flagsDrawn(board).isEmpty());

        // Cell (1, 0) touches both mines, so a tap opens only it. A long press on an open cell
        // does not flag it.
        tap(board, 1, 0);
        assertEquals(1, board.revealedCount);
        longPress(board, 1, 0);
        assertFalse(board.cells[1][0].isFlagged);

        // Hitting a mine ends the game once and does not add to revealedCount. Other cells, such
        // as (1, 2), are still opened for display.
        tap(board, 2, 0);
        assertEquals(1, ended[0]);
        assertEquals(1, board.revealedCount);
        assertTrue(board.cells[1][2].isRevealed);
    }
}
