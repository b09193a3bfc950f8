/*
 * Runs a fortune wheel screen whose balance, coins and cost come from a ClickHandler resolved
 * lazily from Koin. onCreateView inflates the layout and builds Rit3Binding. onViewCreated prints
 * the three wallet values and attaches click actions through setVibrationOnClick. onDestroyView
 * drops the binding and cancels any running spin. A spin disables its button, charges the cost and
 * drives a five-second ValueAnimator whose updates go to SpinUpdateListener with a random target
 * angle. collectWin credits the coins to the balance and re-enables the button, so the binding
 * must still exist whenever these calls run.
 */
package com.elvarex.ritluck.ritluck_fortune_wheel;

import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import common.KoinGlobal;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.ads.ClickHandler;
import app.ads.ViewUtilsKt;

import app.viewutil.ViewUtilsBase;

import kotlin.random.Random;
import kotlin.random.RandomKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import wheelactions.SpinUpdateListener;
import wheelactions.Wheel50Click;
import wheelactions.Wheel100Click;
import wheelactions.Wheel200Click;
import wheelactions.Wheel300Click;
import wheelactions.Wheel500Click;

import wheelbinding.Rit3Binding;

public final class Rit3Fragment extends Fragment {

    public static final int INITIAL_VALUE = 0;

    public Rit3Binding binding;
    /**
     * Resolved on the first getWallet call through WalletLazy; SYNCHRONIZED mode makes the Koin
     * lookup happen once even if several threads ask at the same time.
     */
    public final Lazy wallet$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WalletLazy(this, null, null));

    /**
     * Replaced by each spin, so onDestroyView can cancel only the most recent animator.
     */
    public ValueAnimator spinAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Lets the screen follow the device's rotation rather than any orientation the activity
        // requested earlier.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        View v = inflater.inflate(com.elvarex.ritluck.R.layout.fragment_lucky_wheel, container, false);
        
        // id is updated before each lookup so that, if a view is missing, the exception after the
        // nested checks names the resource that failed.
        int id;
        id = com.elvarex.ritluck.R.id.back;
        ImageView back = (ImageView) KoinGlobal.findChildViewById(v, id);
        if (back != null) {
            id = com.elvarex.ritluck.R.id.hajdhj;
            TextView costText = (TextView) KoinGlobal.findChildViewById(v, id);
            if (costText != null) {
                id = com.elvarex.ritluck.R.id.imageView;
                ImageView imageView = (ImageView) KoinGlobal.findChildViewById(v, id);
                if (imageView != null) {
                    id = com.elvarex.ritluck.R.id.ritluck_second;
                    ImageView ritluckSecond = (ImageView) KoinGlobal.findChildViewById(v, id);
                    if (ritluckSecond != null) {
                        id = com.elvarex.ritluck.R.id.sjbfhas;
                        TextView prizeText = (TextView) KoinGlobal.findChildViewById(v, id);
                        if (prizeText != null) {
                            id = com.elvarex.ritluck.R.id.wheel_spin_100;
                            ImageView wheelSpin100 = (ImageView) KoinGlobal.findChildViewById(v, id);
                            if (wheelSpin100 != null) {
                                id = com.elvarex.ritluck.R.id.wheel_spin_200;
                                ImageView wheelSpin200 = (ImageView) KoinGlobal.findChildViewById(v, id);
                                if (wheelSpin200 != null) {
                                    id = com.elvarex.ritluck.R.id.wheel_spin_300;
                                    ImageView wheelSpin300 = (ImageView) KoinGlobal.findChildViewById(v, id);
                                    if (wheelSpin300 != null) {
                                        id = com.elvarex.ritluck.R.id.wheel_spin_50;
                                        ImageView wheelSpin50 = (ImageView) KoinGlobal.findChildViewById(v, id);
                                        if (wheelSpin50 != null) {
                                            id = com.elvarex.ritluck.R.id.wheel_spin_500;
                                            ImageView wheelSpin500 = (ImageView) KoinGlobal.findChildViewById(v, id);
                                            if (wheelSpin500 != null) {
                                                id = com.elvarex.ritluck.R.id.winButton;
                                                LinearLayout winButton = (LinearLayout) KoinGlobal.findChildViewById(v, id);
                                                if (winButton != null) {
                                                    id = com.elvarex.ritluck.R.id.wjehrh;
                                                    TextView winText = (TextView) KoinGlobal.findChildViewById(v, id);
                                                    if (winText != null) {
                                                        // The layout's root must be a LinearLayout, or this
                                                        // cast throws.
                                                        LinearLayout root = (LinearLayout) v;
                                                        binding = new Rit3Binding(
                                                                root,
                                                                back,
                                                                costText,
                                                                imageView,
                                                                ritluckSecond,
                                                                prizeText,
                                                                wheelSpin100,
                                                                wheelSpin200,
                                                                wheelSpin300,
                                                                wheelSpin50,
                                                                wheelSpin500,
                                                                winButton,
                                                                winText
                                                        );
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the twelve lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here binding is null, so click actions and collectWin must not run until
        // onCreateView builds a new one.
        binding = null;
        if (spinAnimator != null) {
            // Cancelling stops further update callbacks to the listener for a view that is gone.
            spinAnimator.cancel();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // winText shows the balance, costText the coins and prizeText the cost. SpinClick and
        // collectWin refresh winText, collectWin also refreshes costText, and prizeText is set
        // only here.
        this.binding.winText.setText(String.valueOf(this.getWallet().getBalance()));
        this.binding.costText.setText(String.valueOf(this.getWallet().getCoins()));
        this.binding.prizeText.setText(String.valueOf(this.getWallet().getCost()));

        ImageView back = this.binding.back;
        // Each control is registered through setVibrationOnClick with the wallet and a Function0
        // that holds its action.
        ViewUtilsKt.setVibrationOnClick(back, this.getWallet(), new BackClick());

        ImageView ritluckSecond = this.binding.ritluckSecond;
        ViewUtilsKt.setVibrationOnClick(ritluckSecond, this.getWallet(), new SpinClick());

        ImageView wheelSpin50 = this.binding.wheelSpin50;
        // Each of the five wheel stake buttons gets this fragment and the binding as it is now, so
        // a recreated view receives fresh handlers in its own onViewCreated.
        ViewUtilsKt.setVibrationOnClick(wheelSpin50, this.getWallet(), new Wheel50Click(this, this.binding));

        ImageView wheelSpin100 = this.binding.wheelSpin100;
        ViewUtilsKt.setVibrationOnClick(wheelSpin100, this.getWallet(), new Wheel100Click(this, this.binding));

        ImageView wheelSpin200 = this.binding.wheelSpin200;
        ViewUtilsKt.setVibrationOnClick(wheelSpin200, this.getWallet(), new Wheel200Click(this, this.binding));

        ImageView wheelSpin300 = this.binding.wheelSpin300;
        ViewUtilsKt.setVibrationOnClick(wheelSpin300, this.getWallet(), new Wheel300Click(this, this.binding));

        ImageView wheelSpin500 = this.binding.wheelSpin500;
        ViewUtilsKt.setVibrationOnClick(wheelSpin500, this.getWallet(), new Wheel500Click(this, this.binding));
    }

    /**
     * Leaves the screen by moving up one level in the navigation graph.
     */
    final class BackClick extends Lambda implements Function0 {
        BackClick() {
            super(0);
        }

        @Override
        public final Object invoke() {
            ViewUtilsBase.findNavController(Rit3Fragment.this).navigateUp();
            return Unit.INSTANCE;
        }
    }

    final class SpinClick extends Lambda implements Function0 {

        SpinClick() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Rit3Binding binding = Rit3Fragment.this.binding;
            // Disabled to block a second spin; within this class only collectWin enables it again.
            binding.ritluckSecond.setEnabled(false);

            // Balance minus cost becomes the balance when non-negative, otherwise balance is set
            // to 5000. Balance 300, cost 100 gives 200; balance 50, cost 100 gives 5000.
            int newValue = getWallet().getBalance() - getWallet().getCost();
            if (newValue >= 0) {
                getWallet().setBalance(newValue);
            } else {
                getWallet().setBalance(5000);
            }

            binding = Rit3Fragment.this.binding;
            // Shows the charged or reset balance at once, before the wheel starts turning.
            binding.winText.setText(String.valueOf(getWallet().getBalance()));

            List<String> messages = CollectionsKt.listOf(new String[]{
                    "Случайное сообщение 1",
                    "Случайное сообщение 2",
                    "Случайное сообщение 3",
                    "Случайное сообщение 4"
            });
            // Picks one of the four fixed strings and only logs it; nothing else in the spin
            // depends on it.
            String randomMessage = CollectionsKt.random(messages, Random.Default);
            Log.d("TAG", randomMessage);

            // Анимация колеса
            Rit3Fragment.this.spinAnimator = ValueAnimator.ofFloat(0f, 1f);
            if (spinAnimator != null) {
                spinAnimator.setDuration(5000);
            }
            if (spinAnimator != null) {
                spinAnimator.setInterpolator(new LinearInterpolator());
            }

            // Рандомный угол
            long seed = System.currentTimeMillis();
            // nextBits(24) yields 0 to 16777215, so dividing by 2^24 gives a fraction in [0, 1),
            // and the angle falls in [0, 2880) degrees, under eight full turns. For example,
            // 8388608 gives 0.5 and 1440 degrees, exactly four turns. Seeding with the current
            // time makes successive spins differ.
            float randomAngle = RandomKt.Random(seed).nextBits(24) / (float) (1 << 24) * 360f * 8f;
            
            if (spinAnimator != null) {
                spinAnimator.addUpdateListener(new SpinUpdateListener(Rit3Fragment.this, randomAngle));
            }
            if (spinAnimator != null) {
                spinAnimator.start();
            }

            return Unit.INSTANCE;
        }
    }

    /**
     * Adds coins to the balance without changing coins, so balance 200 and coins 50 give 250, then
     * re-enables the spin button. It writes to binding without a check, so it must run while the
     * view exists.
     */
    public final void collectWin() {
        int winAmount = getWallet().getCoins();
        getWallet().setBalance(getWallet().getBalance() + winAmount);
        binding.winText.setText(String.valueOf(getWallet().getBalance()));

        binding.costText.setText(String.valueOf(getWallet().getCoins()));
        binding.ritluckSecond.setEnabled(true);
    }

    /**
     * Each call after the first returns the same ClickHandler cached by the lazy delegate.
     */
    public final ClickHandler getWallet() {
        return (ClickHandler) wallet$delegate.getValue();
    }
}
