/*
 * Opens each of the two reel games from the games screen and spins repeatedly, checking the wallet
 * and balance text after every spin. It stops once both a match and a miss have been seen. It also
 * checks that a single reel stops on the face it was sent to, shows that face's image and reports
 * once. face reads the value from either reel type, so one loop serves both games.
 */
package com.elvarex.ritluck.ritluck_first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvarex.ritluck.AppTestBase;
import com.elvarex.ritluck.MainActivity;
import com.elvarex.ritluck.R;
import com.elvarex.ritluck.ritluck_second.SSyda1;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.ads.ClickHandler;

public class ReelGameTest extends AppTestBase {
    /**
     * idle() runs after the navigation and after the click so that each screen change has
     * completed before the views are used.
     */
    private MainActivity openGame(int button) {
        MainActivity activity = start();
        nav().navigate(R.id.gamesFragment);
        idle();
        activity.findViewById(button).performClick();
        idle();
        return activity;
    }

    /**
     * The clock moves in 150 ms steps, up to 100 steps (15 seconds), until the view is enabled.
     * The test fails if it is still disabled after that.
     */
    private static void untilEnabled(View view) {
        for (int step = 0; step < 100 && !view.isEnabled(); step++) {
            advance(150);
        }
        assertTrue(view.isEnabled());
    }

    /**
     * Always moves the clock 20 steps of 150 ms, 3 seconds in total, for cases where no button
     * shows that the reel has stopped.
     */
    private static void settle() {
        for (int step = 0; step < 20; step++) {
            advance(150);
        }
    }

    private static Integer face(View reel) {
        return reel instanceof SommeassScrll ? ((SommeassScrll) reel).getValue() : ((SSyda1) reel).getValue();
    }

    private void playUntilMatchingFacesPay(int button, int destination) {
        MainActivity activity = openGame(button);
        assertEquals(destination, nav().getCurrentDestination().getId());
        // This wallet reads the same stored balance that the game writes to.
        ClickHandler wallet = new ClickHandler(activity);
        View spin = activity.findViewById(R.id.spin);
        TextView balance = activity.findViewById(R.id.balance);
        View[] reels = {activity.findViewById(R.id.reel_1), activity.findViewById(R.id.reel_2), activity.findViewById(R.id.reel_3)};
        boolean matched = false;
        boolean missed = false;
        // Results are random, so the loop runs up to 500 rounds and stops as soon as at least one
        // match and one miss have occurred.
        for (int round = 0; round < 500 && !(matched && missed); round++) {
            int before = wallet.getBalance();
            spin.performClick();
            assertFalse(spin.isEnabled());
            // The cost is 50. If paying it would take the balance below zero, the balance becomes
            // 5000 instead: 120 leaves 70, while 30 gives 5000.
            int charged = before - 50 >= 0 ? before - 50 : 5000;
            assertEquals(charged, wallet.getBalance());
            untilEnabled(spin);
            // Three equal faces add 250 to the charged balance; any other result adds nothing.
            boolean match = face(reels[0]).equals(face(reels[1])) && face(reels[1]).equals(face(reels[2]));
            assertEquals(charged + (match ? 250 : 0), wallet.getBalance());
            assertEquals(String.valueOf(wallet.getBalance()), balance.getText().toString());
            matched |= match;
            missed |= !match;
        }
        assertTrue(matched && missed);
        activity.findViewById(R.id.back).performClick();
        idle();
        assertEquals(R.id.gamesFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void firstReelGamePaysMatchingFaces() {
        playUntilMatchingFacesPay(R.id.ritluck_first, R.id.firstReelFragment);
    }

    @Test
    public void secondReelGamePaysMatchingFaces() {
        playUntilMatchingFacesPay(R.id.ritluck_second, R.id.secondReelFragment);
    }

    @Test
    public void reelsStopOnTheFaceTheyWereSentToAndReportOnce() {
        MainActivity activity = openGame(R.id.ritluck_first);
        SommeassScrll first = activity.findViewById(R.id.reel_1);
        List<Integer> ends = new ArrayList<>();
        first.setEventEnd((index, share) -> ends.add(index));
        // The reel stops on face 3 and reports it once. Its second image shows rit_slot_4, so face
        // n shows rit_slot_(n+1), and oldValue reads 0 afterwards.
        first.spin(3, 4);
        settle();
        assertEquals(List.of(3), ends);
        assertEquals(Integer.valueOf(3), first.getValue());
        assertEquals(R.drawable.rit_slot_4, shadowOf(((ImageView) first.binding.secondImage).getDrawable()).getCreatedFromResId());
        assertEquals(0, first.oldValue);
        // A target past the five faces stops on its face modulo 5, and reports that face.
        first.spin(7, 2);
        settle();
        assertEquals(List.of(3, 2), ends);
        assertEquals(Integer.valueOf(2), first.getValue());
        assertEquals(R.drawable.rit_slot_3, shadowOf(((ImageView) first.binding.secondImage).getDrawable()).getCreatedFromResId());

        // The second game's reel follows the same rule with its own images. Face 4 shows
        // ritluck_game_slot_5, and target 5 wraps to face 0 (5 mod 5) and ritluck_game_slot_1.
        nav().navigate(R.id.secondReelFragment);
        idle();
        SSyda1 second = activity.findViewById(R.id.reel_2);
        ends.clear();
        second.setEventEnd((index, share) -> ends.add(index));
        second.spin(4, 2);
        settle();
        assertEquals(List.of(4), ends);
        assertEquals(Integer.valueOf(4), second.getValue());
        assertEquals(R.drawable.ritluck_game_slot_5, shadowOf(((ImageView) second.binding.secondImage).getDrawable()).getCreatedFromResId());
        second.spin(5, 2);
        settle();
        assertEquals(List.of(4, 0), ends);
        assertEquals(Integer.valueOf(0), second.getValue());
        assertEquals(R.drawable.ritluck_game_slot_1, shadowOf(((ImageView) second.binding.secondImage).getDrawable()).getCreatedFromResId());
    }
}
