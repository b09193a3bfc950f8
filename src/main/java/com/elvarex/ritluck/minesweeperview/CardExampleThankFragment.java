/*
 * Hosts the mine-sweeper screen: it inflates the layout, builds the binding by hand, and connects
 * a CardExampleThank board to a ClickHandler wallet that holds balance, bet and spin sum. The
 * start button takes the bet from the balance and resets the board, and the board then reports
 * reveals back to this fragment. Each reveal credits bet times the reported count to the balance
 * and shows the result. Game end re-enables the start button and launches GameEndCoroutine. The
 * binding exists only between onCreateView and onDestroyView, so every handler depends on the view
 * being alive.
 */
package com.elvarex.ritluck.minesweeperview;

import androidx.viewbinding.ViewBindings;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import com.elvarex.ritluck.R;

import app.ads.ClickHandler;
import app.ads.ViewUtilsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;

import actions.GameEndCoroutine;
import actions.WheelSpin100Click;
import actions.WheelSpin200Click;
import actions.WheelSpin300Click;
import actions.WheelSpin50Click;
import actions.WheelSpin500Click;

import databinding.FragmentMineSweeperBinding;

/**
 * Acts as both listeners for the board, so the board's callbacks land in onCellRevealed and
 * onGameEnd below.
 */
public final class CardExampleThankFragment extends Fragment implements CardExampleThank.OnCellRevealedListener, CardExampleThank.OnGameEndListener {
    public static final int INITIAL_VALUE = 0;
    /**
     * Assigned in onCreateView and set to null in onDestroyView; the click actions and listener
     * callbacks dereference it, so they work only while the view exists.
     */
    public FragmentMineSweeperBinding binding;
    /**
     * Synchronized lazy: the Koin lookup happens on the first getWallet call, and every later
     * caller shares that one ClickHandler.
     */
    public final Lazy walletLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BalanceProvider(this, null, null));


    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Unspecified orientation lets the system choose rotation for this screen.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        View inflate = layoutInflater.inflate(R.layout.fragment_mine_sweeper, container, false);
        // i2 always holds the id of the view being looked up, so if a required one is missing the
        // exception below names it; for example, a missing spin_sum leaves i2 at R.id.spin_sum.
        int i2 = R.id.CardExampleThank;
        CardExampleThank cardExampleThank = ViewBindings.findChildViewById(inflate, R.id.CardExampleThank);
        if (cardExampleThank != null) {
            i2 = R.id.back;
            ImageView imageView = ViewBindings.findChildViewById(inflate, R.id.back);
            if (imageView != null) {
                // These views are optional and not checked for null
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.balance);
                TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.hajdhj);
                LinearLayout linearLayout = ViewBindings.findChildViewById(inflate, R.id.linearLayout);
                i2 = R.id.rit_second;
                ImageView imageView2 = ViewBindings.findChildViewById(inflate, R.id.rit_second);
                if (imageView2 != null) {
                    i2 = R.id.spin_sum;
                    TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.spin_sum);
                    if (textView3 != null) {
                        i2 = R.id.wheel_spin_100;
                        ImageView imageView3 = ViewBindings.findChildViewById(inflate, R.id.wheel_spin_100);
                        if (imageView3 != null) {
                            i2 = R.id.wheel_spin_200;
                            ImageView imageView4 = ViewBindings.findChildViewById(inflate, R.id.wheel_spin_200);
                            if (imageView4 != null) {
                                i2 = R.id.wheel_spin_300;
                                ImageView imageView5 = ViewBindings.findChildViewById(inflate, R.id.wheel_spin_300);
                                if (imageView5 != null) {
                                    i2 = R.id.wheel_spin_50;
                                    ImageView imageView6 = ViewBindings.findChildViewById(inflate, R.id.wheel_spin_50);
                                    if (imageView6 != null) {
                                        i2 = R.id.wheel_spin_500;
                                        ImageView imageView7 = ViewBindings.findChildViewById(inflate, R.id.wheel_spin_500);
                                        if (imageView7 != null) {
                                            i2 = R.id.winButton;
                                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(inflate, R.id.winButton);
                                            if (linearLayout2 != null) {
                                                i2 = R.id.wjehrh;
                                                TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.wjehrh);
                                                if (textView4 != null) {
                                                    // The layout's top view must be a LinearLayout, or
                                                    // this cast throws ClassCastException.
                                                    LinearLayout root = (LinearLayout) inflate;
                                                    this.binding = new FragmentMineSweeperBinding(
                                                            root, cardExampleThank, imageView, textView,
                                                            textView2, linearLayout, imageView2, textView3, imageView3,
                                                            imageView4, imageView5, imageView6, imageView7, linearLayout2,
                                                            textView4
                                                    );
                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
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
        // Reached only when one of the required lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references; any later binding access before the next onCreateView throws
        // NullPointerException.
        this.binding = null;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Fills the spin sum, balance and bet texts from the wallet's current values.
        this.binding.spinSum.setText(String.valueOf(getWallet().getSpinSum()));
        TextView textView = this.binding.balance;
        if (textView != null) {
            textView.setText(String.valueOf(getWallet().getBalance()));
        }
        this.binding.hajdhj.setText(String.valueOf(getWallet().getBet()));
        CardExampleThank cardExampleThank = this.binding.cardExampleThank;
        if (cardExampleThank != null) {
            // Registers this fragment with the board for game-end callbacks.
            cardExampleThank.setOnGameEndListener(this);
        }
        CardExampleThank cardExampleThank2 = this.binding.cardExampleThank;
        if (cardExampleThank2 != null) {
            cardExampleThank2.setChangesomethingListener(this);
        }
        // Starts a new round when ritSecond is clicked.
        final class RitSecondClickAction extends Lambda implements Function0 {

            public RitSecondClickAction() {
                super(0);
            }


            @Override
            public Object invoke() {
                // Stays disabled until onGameEnd enables it again, so a second round cannot start
                // mid-game.
                binding.ritSecond.setEnabled(false);
                CardExampleThankFragment cardExampleThankFragment = CardExampleThankFragment.this;
                // If the bet exceeds the balance, the balance is reset to 5000 instead of going
                // negative; for example, balance 30 and bet 50 give -20, so the balance becomes
                // 5000, while balance 100 and bet 50 give 50.
                int intValue = cardExampleThankFragment.getWallet().getBalance() - cardExampleThankFragment.getWallet().getBet();
                if (intValue >= 0) {
                    cardExampleThankFragment.getWallet().setBalance(intValue);
                } else {
                    cardExampleThankFragment.getWallet().setBalance(5000);
                }
                TextView textView = cardExampleThankFragment.binding.balance;
                if (textView != null) {
                    textView.setText(String.valueOf(cardExampleThankFragment.getWallet().getBalance()));
                }
                CardExampleThank cardExampleThank = binding.cardExampleThank;
                if (cardExampleThank != null) {
                    // New mines are placed and the revealed count is reset before the listener is
                    // told 0. With a count of 0, onCellRevealed zeroes the spin sum, adds nothing
                    // to the balance and refreshes both texts.
                    cardExampleThank.placeMines();
                    cardExampleThank.revealedCount = 0;
                    CardExampleThank.OnCellRevealedListener onCellRevealedListener = cardExampleThank.revealListener;
                    if (onCellRevealedListener != null) {
                        onCellRevealedListener.onCellRevealed(0);
                    }
                }
                CardExampleThank cardExampleThank2 = cardExampleThankFragment.binding.cardExampleThank;
                if (cardExampleThank2 != null) {
                    // Redraws the board so the new layout becomes visible.
                    cardExampleThank2.invalidate();
                }
                return Unit.INSTANCE;
            }
        }

        ImageView imageView = binding.ritSecond;

        RitSecondClickAction ritSecondClickAction = new RitSecondClickAction();
        ClickHandler wallet = getWallet();
        // The shared helper wires the click and receives the wallet together with the action.
        ViewUtilsKt.setVibrationOnClick(imageView, wallet, ritSecondClickAction);


        Intrinsics.checkNotNullExpressionValue(this.binding.back, "binding.back");
        final class BackClickAction extends Lambda implements Function0 {
            public BackClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Returns to the previous destination in the navigation graph.
                NavHostFragment.findNavController(CardExampleThankFragment.this).popBackStack();
                return Unit.INSTANCE;
            }
        }
        ViewUtilsKt.setVibrationOnClick(binding.back, getWallet(), new BackClickAction());
        ImageView imageView1 = binding.wheelSpin50;
        // Each wheel-spin action receives this fragment and the current binding, so it must not
        // run after onDestroyView.
        WheelSpin50Click wheelSpin50Click = new WheelSpin50Click(this, binding);
        ClickHandler wallet1 = getWallet();
        ViewUtilsKt.setVibrationOnClick(imageView1, wallet1, wheelSpin50Click);
        ImageView imageView2 = binding.wheelSpin100;
        WheelSpin100Click wheelSpin100Click = new WheelSpin100Click(this, binding);
        ClickHandler wallet2 = getWallet();
        ViewUtilsKt.setVibrationOnClick(imageView2, wallet2, wheelSpin100Click);
        ImageView imageView3 = binding.wheelSpin200;
        WheelSpin200Click wheelSpin200Click = new WheelSpin200Click(this, binding);
        ClickHandler wallet3 = getWallet();
        ViewUtilsKt.setVibrationOnClick(imageView3, wallet3, wheelSpin200Click);
        ImageView imageView4 = binding.wheelSpin300;
        WheelSpin300Click wheelSpin300Click = new WheelSpin300Click(this, binding);
        ClickHandler wallet4 = getWallet();
        ViewUtilsKt.setVibrationOnClick(imageView4, wallet4, wheelSpin300Click);
        ImageView imageView5 = binding.wheelSpin500;
        WheelSpin500Click wheelSpin500Click = new WheelSpin500Click(this, binding);
        ClickHandler wallet5 = getWallet();
        ViewUtilsKt.setVibrationOnClick(imageView5, wallet5, wheelSpin500Click);
        // Picks one of four fixed messages at random and only logs it; nothing on screen changes.
        Object random = CollectionsKt.random(CollectionsKt.listOf(new String[]{"Случайное сообщение 1", "Случайное сообщение 2", "Случайное сообщение 3", "Случайное сообщение 4"}), Random.Default);
        Log.d("TAG", (String) random);
    }


    @Override
    public void onCellRevealed(int i) {
        // A count of 0 means a fresh round, so the spin sum is cleared.
        if (i == 0) {
            getWallet().setSpinSum(0);
        } else {
            // The spin sum is bet times the count; for example, bet 10 and count 3 give 30.
            getWallet().setSpinSum(getWallet().getBet() * i);
        }
        ClickHandler wallet = getWallet();
        int amount = getWallet().getBalance(); // Текущий баланс
        // Adds the spin sum on top of the current balance; for example, balance 100 with a spin
        // sum of 30 becomes 130.
        wallet.setBalance(getWallet().getSpinSum() + amount);
        this.binding.spinSum.setText(String.valueOf(getWallet().getSpinSum()));
        TextView textView = this.binding.balance;
        if (textView != null) {
            textView.setText(String.valueOf(getWallet().getBalance()));
        }
    }


    @Override
    public void onGameEnd() {
        // Lets the player start another round now that this one is over.
        this.binding.ritSecond.setEnabled(true);
        // Runs on the IO dispatcher within the fragment's lifecycle scope, so the coroutine is
        // cancelled when the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new GameEndCoroutine(this, null));
    }

    /**
     * The first call triggers the Koin lookup, and later calls return the cached instance.
     */
    public final ClickHandler getWallet() {
        return (ClickHandler) this.walletLazy.getValue();
    }
}
