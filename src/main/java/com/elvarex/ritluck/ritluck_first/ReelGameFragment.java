/*
 * Inflates the layout id that the navigation argument gives and registers itself as the stop
 * listener of three reels. spinReels charges the bet, disables spin and starts every reel. Each
 * onSpinEnd call is counted, and the last call of a round compares the reels' faces, pays on a
 * full match and enables spin again. A reel may be either reel class, so every reel call checks
 * the type first. The balance goes through the Koin wallet, so the other games see the same
 * number.
 */
package com.elvarex.ritluck.ritluck_first;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvarex.ritluck.R;
import com.elvarex.ritluck.ritluck_second.SSyda1;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ads.ClickHandler;
import app.ads.ViewUtilsKt;
import app.viewutil.ViewUtilsBase;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.random.Random;
import listeners.SlotEndListener;

/**
 * A reel game. The layout that the destination's "layout" argument names holds three reels
 * (SommeassScrll or SSyda1) as reel_1 to reel_3. Spin charges the bet and sends every reel to a
 * random face; once all have stopped, reels that all show one face pay the bet times
 * MATCH_MULTIPLIER, and spin is enabled again.
 */
public final class ReelGameFragment extends Fragment implements SlotEndListener {
    /**
     * Argument key for the layout resource id; requireArguments throws IllegalStateException when
     * the fragment has no arguments.
     */
    public static final String LAYOUT = "layout";
    public static final int FACES = 5;
    public static final int MATCH_MULTIPLIER = 5;
    /**
     * The order matters: the reel at index i gets 3 + 2i steps, so reel_1 stops first.
     */
    private static final int[] REEL_IDS = {R.id.reel_1, R.id.reel_2, R.id.reel_3};

    /**
     * Resolved from Koin on the first getValue, which gives the app-wide ClickHandler single.
     */
    private final Lazy<ClickHandler> wallet = KoinJavaComponent.inject(ClickHandler.class);
    private final List<View> reels = new ArrayList<>();
    /**
     * Counts this round's onSpinEnd calls; every spin resets it to 0.
     */
    private int stoppedReels;
    private TextView balance;
    private View spin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the key is missing, getInt returns 0, and inflating id 0 throws
        // Resources.NotFoundException.
        return inflater.inflate(requireArguments().getInt(LAYOUT), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ClickHandler handler = wallet.getValue();
        // Cleared because onViewCreated runs again whenever the view is recreated, and old reels
        // would otherwise stay in the list and be counted.
        reels.clear();
        for (int id : REEL_IDS) {
            View reel = view.findViewById(id);
            // Any reel that is not a SommeassScrll is cast to SSyda1, so reel_1 to reel_3 must be
            // one of these two types, or a ClassCastException is thrown.
            if (reel instanceof SommeassScrll) {
                ((SommeassScrll) reel).setEventEnd(this);
            } else {
                ((SSyda1) reel).setEventEnd(this);
            }
            reels.add(reel);
        }
        balance = view.findViewById(R.id.balance);
        balance.setText(String.valueOf(handler.getBalance()));
        ((TextView) view.findViewById(R.id.bet)).setText(String.valueOf(handler.getBet()));
        spin = view.findViewById(R.id.spin);
        // Spin and back both go through setVibrationOnClick, which is also handed the wallet.
        ViewUtilsKt.setVibrationOnClick(spin, handler, this::spinReels);
        ViewUtilsKt.setVibrationOnClick(view.findViewById(R.id.back), handler, () -> {
            ViewUtilsBase.findNavController(this).navigateUp();
            return Unit.INSTANCE;
        });
    }

    private Unit spinReels() {
        // Disabled first, so a second tap cannot start a new round before every reel has reported
        // its stop.
        spin.setEnabled(false);
        ClickHandler handler = wallet.getValue();
        // Example: a balance of 30 with a bet of 50 gives -20, so the balance becomes 5000; a
        // balance of 5000 with a bet of 50 leaves 4950.
        int left = handler.getBalance() - handler.getBet();
        handler.setBalance(left >= 0 ? left : 5000);
        balance.setText(String.valueOf(handler.getBalance()));
        // Reset before any reel starts, so this round's stops count from zero.
        stoppedReels = 0;
        // Each reel runs two more steps than the one before, so they stop from left to right.
        for (int i = 0; i < reels.size(); i++) {
            // nextInt(5) gives a face from 0 to 4.
            int face = Random.Default.nextInt(FACES);
            // This gives the three reels 3, 5 and 7 steps.
            int steps = 3 + 2 * i;
            View reel = reels.get(i);
            if (reel instanceof SommeassScrll) {
                ((SommeassScrll) reel).spin(face, steps);
            } else {
                ((SSyda1) reel).spin(face, steps);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onSpinEnd(int index, int share) {
        // Returns until the last reel of the round reports; with three reels, only the third call
        // goes on.
        if (++stoppedReels < reels.size()) {
            return;
        }
        ClickHandler handler = wallet.getValue();
        // Faces are Integers, so Objects.equals compares their values, and two null faces also
        // count as equal.
        Integer first = faceOf(reels.get(0));
        boolean match = true;
        for (View reel : reels) {
            // &= keeps match false once any reel differs from the first.
            match &= Objects.equals(first, faceOf(reel));
        }
        if (match) {
            // Example: a bet of 50 pays 250 on top of the balance that was already charged, so a
            // win nets 200.
            handler.setBalance(handler.getBalance() + handler.getBet() * MATCH_MULTIPLIER);
            balance.setText(String.valueOf(handler.getBalance()));
        }
        // Enabled again whether or not the faces matched.
        spin.setEnabled(true);
    }

    private static Integer faceOf(View reel) {
        // Same type rule as in onViewCreated: anything that is not a SommeassScrll is read as an
        // SSyda1.
        return reel instanceof SommeassScrll ? ((SommeassScrll) reel).getValue() : ((SSyda1) reel).getValue();
    }
}
