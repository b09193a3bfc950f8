/*
 * Plays the fortune wheel, where each paid spin deducts the chosen cost, turns the wheel and, once
 * the wheel stops, credits the prize. SpinUpdateListener.prize gives that prize from the wheel's
 * final rotation and the cost.
 */
package com.elvarex.ritluck.ritluck_fortune_wheel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvarex.ritluck.AppTestBase;
import com.elvarex.ritluck.MainActivity;
import com.elvarex.ritluck.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import app.ads.ClickHandler;
import wheelactions.SpinUpdateListener;

public class FortuneWheelTest extends AppTestBase {
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void paidSpinTurnsTheWheelAndCollectsThePrize() {
        MainActivity activity = start();
        // Frames run as the clock is moved, so the wheel can be seen halfway.
        ShadowChoreographer.setPaused(true);
        nav().navigate(R.id.wheelFragment);
        idle();
        ClickHandler wallet = ((Rit3Fragment) current()).getWallet();
        // Starting texts are a balance of 5000 in wjehrh, 0 in hajdhj and a cost of 50 in sjbfhas.
        assertEquals("5000", text(activity, R.id.wjehrh));
        assertEquals("0", text(activity, R.id.hajdhj));
        assertEquals("50", text(activity, R.id.sjbfhas));

        activity.findViewById(R.id.wheel_spin_300).performClick();
        assertEquals(300, wallet.getCost());
        assertEquals("300", text(activity, R.id.sjbfhas));

        View spin = activity.findViewById(R.id.ritluck_second);
        ImageView wheel = activity.findViewById(R.id.imageView);
        // Two rounds show that the second spin charges from the balance left by the first and pays
        // again.
        for (int round = 0; round < 2; round++) {
            int before = wallet.getBalance();
            spin.performClick();
            assertFalse(spin.isEnabled());
            int charged = before - 300;
            assertEquals(charged, wallet.getBalance());

            // Only the first round looks halfway through: after one second the wheel has turned,
            // and spin is still disabled.
            if (round == 0) {
                advance(1000);
                assertTrue(wheel.getRotation() > 0);
                assertFalse(spin.isEnabled());
            }
            // The clock moves in 100 ms steps, up to 200 steps (20 seconds), until the wheel stops
            // and spin is enabled again.
            for (int step = 0; step < 200 && !spin.isEnabled(); step++) {
                advance(100);
            }
            assertTrue(spin.isEnabled());
            // The expected prize comes from the final rotation through the same function. coins
            // holds the prize, and the balance and both texts show the sums.
            int prize = SpinUpdateListener.prize(wheel.getRotation(), 300);
            assertEquals(prize, wallet.getCoins());
            assertEquals(charged + prize, wallet.getBalance());
            assertEquals(String.valueOf(charged + prize), text(activity, R.id.wjehrh));
            assertEquals(String.valueOf(prize), text(activity, R.id.hajdhj));
        }

        activity.findViewById(R.id.back).performClick();
        idle();
        assertEquals(R.id.splashFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void stoppingSectorDecidesThePrize() {
        // With a cost of 400, the prize is 0 at 10°, 100 at 50° and 700 at 359°. Five full turns
        // plus 140° pays 300.
        assertEquals(0, SpinUpdateListener.prize(10f, 400));
        assertEquals(100, SpinUpdateListener.prize(50f, 400));
        assertEquals(700, SpinUpdateListener.prize(359f, 400));
        assertEquals(300, SpinUpdateListener.prize(360f * 5 + 140f, 400));
    }
}
