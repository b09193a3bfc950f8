/*
 * Plays the RitluckFifthFragment game. Spinning charges the chosen cost and fills luckIcons with
 * four drawable ids. Turning a slot image shows one of the remaining ids on it, removes that id
 * from the list and pays a win. Drawing the first icon ends the round. The test edits luckIcons
 * directly to control what each turn can draw.
 */
package com.elvarex.ritluck.mylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvarex.ritluck.AppTestBase;
import com.elvarex.ritluck.MainActivity;
import com.elvarex.ritluck.R;

import org.junit.Test;

import java.util.List;

import app.ads.ClickHandler;

public class FourSlotTest extends AppTestBase {
    private RitluckFifthFragment fragment;

    /**
     * Robolectric's shadow gives the resource id that the slot's drawable was created from.
     */
    private int icon(ImageView slot) {
        return shadowOf(slot.getDrawable()).getCreatedFromResId();
    }

    /**
     * The clock moves 1100 ms after the click so that the turn has finished before anything is
     * checked.
     */
    private void turn(ImageView slot) {
        slot.performClick();
        advance(1100);
    }

    @Test
    public void paidRoundDrawsEachIconOnceAndTheFirstIconEndsIt() {
        MainActivity activity = start();
        nav().navigate(R.id.fifthFragment);
        idle();
        fragment = (RitluckFifthFragment) current();
        ClickHandler wallet = fragment.getWallet();
        ImageView easeIn = activity.findViewById(R.id.easeIn);
        // easeIn fades in with an accelerating interpolator and is fully opaque after one second.
        assertTrue(easeIn.animate().getInterpolator() instanceof AccelerateInterpolator);
        advance(1000);
        assertEquals(1f, easeIn.getAlpha(), 0f);

        activity.findViewById(R.id.wheel_spin_200).performClick();
        assertEquals(200, wallet.getCost());
        assertEquals("200", ((TextView) activity.findViewById(R.id.spin_sum)).getText().toString());

        ImageView spin = activity.findViewById(R.id.spin);
        // Spinning charges 200 (5000 → 4800), disables spin and fills the list with all four
        // icons.
        spin.performClick();
        assertFalse(spin.isEnabled());
        assertEquals(4800, wallet.getBalance());
        assertEquals(4, fragment.luckIcons.size());

        // Keep the first icon out of this draw, so the round goes on.
        fragment.luckIcons.remove(Integer.valueOf(R.drawable.fifth_luck_1));
        // The turn draws from the three icons left and removes the one it shows. The win is 50,
        // 100 or 150 and goes straight into the balance and both texts.
        ImageView two = activity.findViewById(R.id.fifth_luck_2);
        turn(two);
        int drawn = icon(two);
        assertFalse(fragment.luckIcons.contains(drawn));
        assertEquals(2, fragment.luckIcons.size());
        int win = wallet.getWin();
        assertTrue(win == 50 || win == 100 || win == 150);
        assertEquals(String.valueOf(win), ((TextView) activity.findViewById(R.id.win)).getText().toString());
        assertEquals(4800 + win, wallet.getBalance());
        assertEquals(String.valueOf(4800 + win), ((TextView) activity.findViewById(R.id.balance)).getText().toString());
        assertTrue(spin.isEnabled());

        // Turning the same slot again draws nothing, so the list stays at two. A different slot
        // then draws a different icon, leaving one.
        turn(two);
        assertEquals(2, fragment.luckIcons.size());
        ImageView three = activity.findViewById(R.id.fifth_luck_3);
        turn(three);
        assertNotEquals(drawn, icon(three));
        assertEquals(1, fragment.luckIcons.size());

        // Replacing the last entry with the first icon makes slot four show it, which ends the
        // round; clicking slot one afterwards starts no animation.
        fragment.luckIcons.set(0, R.drawable.fifth_luck_1);
        ImageView four = activity.findViewById(R.id.fifth_luck_4);
        turn(four);
        assertEquals(R.drawable.fifth_luck_1, icon(four));
        ImageView one = activity.findViewById(R.id.fifth_luck_1);
        one.performClick();
        assertEquals(null, one.getAnimation());

        // A new spin refills the list with all four icons in drawable order, so slot one can turn
        // again and leave three.
        spin.performClick();
        assertEquals(List.of(R.drawable.fifth_luck_1, R.drawable.fifth_luck_2, R.drawable.fifth_luck_3,
                R.drawable.fifth_luck_4), fragment.luckIcons);
        turn(one);
        assertEquals(3, fragment.luckIcons.size());
    }
}
