/*
 * Runs a four-slot luck round on a wallet that is resolved lazily from Koin. The Spin button
 * charges the wallet's cost, refills the icon pool and clears the four slot flags. Tapping a slot
 * then rotates it once, and that slot's end listener draws an icon from the pool, may end the
 * round through markSlotSpun, and credits a win through applySpinResult. The slot flags and
 * luckIcons are mutable state shared between this fragment and those listeners. The wheel-spin
 * buttons and a lifecycle-scoped coroutine are handed to separate action classes together with
 * this fragment and its binding.
 */
package com.elvarex.ritluck.mylibrary;

import support.KoinGlobal;

import kotlin.jvm.functions.Function0;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvarex.ritluck.R;

import actions.FifthFragmentLaunchBlock;
import actions.WheelSpin100ClickAction;
import actions.WheelSpin200ClickAction;
import actions.WheelSpin300ClickAction;
import actions.WheelSpin500ClickAction;
import actions.WheelSpin50ClickAction;

import compat.ContextHelper.ContextDrawablesKt;

import app.ads.ClickHandler;
import app.ads.ViewUtilsKt;
import app.viewutil.ViewUtilsBase;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.RitluckSecondBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.List;

public final class RitluckFifthFragment extends Fragment {
    public static final int $stable;
    /**
     * View references for fragment_ritluck_fifth. It is assigned in onCreateView and set back to
     * null in onDestroyView, so code that reads it outside that window gets null.
     */
    public RitluckSecondBinding binding;
    /**
     * Pool of drawable ids still available in the current round. Each slot's end listener removes
     * the icon it shows, and SpinClickAction restores the pool from allLuckIcons.
     */
    public final List<Integer> luckIcons;
    /**
     * Full set of four drawable ids used to refill luckIcons. The shown code only reads it.
     */
    public final List<Integer> allLuckIcons;
    /**
     * Lazy holder for the wallet. WalletLazy runs only on first access, and SYNCHRONIZED mode
     * makes concurrent first accesses share one result.
     */
    public final Lazy wallet$delegate;
    /**
     * Per-slot guards that are true once a slot has started spinning or the round has ended. While
     * a flag is true, taps on that slot do nothing until SpinClickAction clears all four.
     */
    public boolean slotOneSpun;
    public boolean slotTwoSpun;
    public boolean slotThreeSpun;
    public boolean slotFourSpun;

    static {
        $stable = 0;
    }

    /**
     * Both lists start with the same four ids, so the slots can be tapped before Spin is first
     * pressed and will draw from a full pool.
     */
    public RitluckFifthFragment() {
        super();

        List list = CollectionsKt.mutableListOf(R.drawable.fifth_luck_1,
                R.drawable.fifth_luck_2,
                R.drawable.fifth_luck_3,
                R.drawable.fifth_luck_4);
        this.luckIcons = list;

        // Passes this fragment as the ComponentCallbacks through which Koin is reached; the
        // qualifier and parameter arguments are null.
        this.wallet$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new WalletLazy(this, null, null));

        this.allLuckIcons = CollectionsKt.mutableListOf(
                R.drawable.fifth_luck_1,
                R.drawable.fifth_luck_2,
                R.drawable.fifth_luck_3,
                R.drawable.fifth_luck_4);
    }

    /**
     * Returns the ClickHandler held by the lazy. The first call resolves it from Koin, and later
     * calls return the same cached object.
     */
    public final ClickHandler getWallet() {
        Lazy value$iv = this.wallet$delegate;
        ClickHandler value = (ClickHandler) value$iv.getValue();
        return value;
    }

    /**
     * Called by each slot's end listener with the icon that slot just showed. Any other icon
     * leaves the flags untouched, so slots not yet tapped stay available.
     */
    public static final void markSlotSpun(RitluckFifthFragment fragment, int selectedIcon) {
        // Drawing the first icon ends the round for every slot.
        if (selectedIcon == R.drawable.fifth_luck_1) {
            fragment.slotOneSpun = true;
            fragment.slotTwoSpun = true;
            fragment.slotThreeSpun = true;
            fragment.slotFourSpun = true;
        }
    }

    /**
     * Credits one slot reveal: win is bet times multiplier and is added to the balance, then both
     * labels are refreshed and Spin is enabled again. For example, with bet 10, balance 200 and
     * multiplier 3, win becomes 30 and balance becomes 230. It runs after every reveal, so one
     * round can credit up to four wins, and win is overwritten each time rather than summed.
     */
    public static final void applySpinResult(RitluckFifthFragment fragment, int multiplier) {
        ClickHandler wallet = fragment.getWallet();
        ClickHandler wallet1 = fragment.getWallet();
        wallet.setWin(wallet1.getBet() * multiplier);

        ClickHandler wallet2 = fragment.getWallet();
        ClickHandler wallet3 = fragment.getWallet();
        // Reads win back from the wallet after setting it, so the balance grows by the value just
        // stored.
        wallet2.setBalance(wallet3.getBalance() + wallet3.getWin());

        fragment.binding.win.setText(String.valueOf(fragment.getWallet().getWin()));
        fragment.binding.balance.setText(String.valueOf(fragment.getWallet().getBalance()));

        // Re-enables the button that SpinClickAction disabled, which lets a new round start as
        // soon as any slot has finished.
        fragment.binding.spin.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears any fixed orientation, so the system chooses it while this screen is shown.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        View inflate = inflater.inflate(R.layout.fragment_ritluck_fifth, container, false);
        // id always holds the last id looked up. If a required view is missing, the chain falls
        // through to the exception below, which names that view.
        int id = R.id.back;
        ImageView imageView = (ImageView) KoinGlobal.findChildView(inflate, id);
        if (imageView != null) {
            id = R.id.balance;
            TextView textView = (TextView) KoinGlobal.findChildView(inflate, id);
            if (textView != null) {
                // easeIn, easeInText, easeInText1 and linearLayout are looked up but not
                // null-checked, so they may reach the binding as null.
                id = R.id.easeIn;
                ImageView imageView2 = (ImageView) KoinGlobal.findChildView(inflate, id);
                id = R.id.easeInText;
                TextView textView2 = (TextView) KoinGlobal.findChildView(inflate, id);
                id = R.id.easeInText1;
                TextView textView3 = (TextView) KoinGlobal.findChildView(inflate, id);
                id = R.id.fifth_luck_1;
                ImageView imageView3 = (ImageView) KoinGlobal.findChildView(inflate, id);
                if (imageView3 != null) {
                    id = R.id.fifth_luck_2;
                    ImageView imageView4 = (ImageView) KoinGlobal.findChildView(inflate, id);
                    if (imageView4 != null) {
                        id = R.id.fifth_luck_3;
                        ImageView imageView5 = (ImageView) KoinGlobal.findChildView(inflate, id);
                        if (imageView5 != null) {
                            id = R.id.fifth_luck_4;
                            ImageView imageView6 = (ImageView) KoinGlobal.findChildView(inflate, id);
                            if (imageView6 != null) {
                                id = R.id.linearLayout;
                                LinearLayout linearLayout = (LinearLayout) KoinGlobal.findChildView(inflate, id);
                                id = R.id.spin;
                                ImageView imageView7 = (ImageView) KoinGlobal.findChildView(inflate, id);
                                if (imageView7 != null) {
                                    id = R.id.spin_sum;
                                    TextView textView4 = (TextView) KoinGlobal.findChildView(inflate, id);
                                    if (textView4 != null) {
                                        id = R.id.wheel_spin_100;
                                        ImageView wheelSpin100 = (ImageView) KoinGlobal.findChildView(inflate, id);
                                        if (wheelSpin100 != null) {
                                            id = R.id.wheel_spin_200;
                                            ImageView wheelSpin200 = (ImageView) KoinGlobal.findChildView(inflate, id);
                                            if (wheelSpin200 != null) {
                                                id = R.id.wheel_spin_300;
                                                ImageView wheelSpin300 = (ImageView) KoinGlobal.findChildView(inflate, id);
                                                if (wheelSpin300 != null) {
                                                    id = R.id.wheel_spin_50;
                                                    ImageView wheelSpin50 = (ImageView) KoinGlobal.findChildView(inflate, id);
                                                    if (wheelSpin50 != null) {
                                                        id = R.id.wheel_spin_500;
                                                        ImageView wheelSpin500 = (ImageView) KoinGlobal.findChildView(inflate, id);
                                                        if (wheelSpin500 != null) {
                                                            id = R.id.win;
                                                            TextView textView5 = (TextView) KoinGlobal.findChildView(inflate, id);
                                                            if (textView5 != null) {
                                                                id = R.id.winButton;
                                                                LinearLayout linearLayout2 = (LinearLayout) KoinGlobal.findChildView(inflate, id);
                                                                if (linearLayout2 != null) {
                                                                    // Reached only when every required view was found;
                                                                    // the inflated root doubles as the binding's root.
                                                                    RitluckSecondBinding ritluckSecondBinding = new RitluckSecondBinding(
                                                                            (LinearLayout) inflate,
                                                                            imageView,
                                                                            textView,
                                                                            imageView2,
                                                                            textView2,
                                                                            textView3,
                                                                            imageView3,
                                                                            imageView4,
                                                                            imageView5,
                                                                            imageView6,
                                                                            linearLayout,
                                                                            imageView7,
                                                                            textView4,
                                                                            wheelSpin100,
                                                                            wheelSpin200,
                                                                            wheelSpin300,
                                                                            wheelSpin50,
                                                                            wheelSpin500,
                                                                            textView5,
                                                                            linearLayout2);
                                                                    this.binding = ritluckSecondBinding;
                                                                    LinearLayout root = (LinearLayout) inflate;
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
                }
            }
        }
            // Reached only when a required lookup returned null; getResourceName turns the numeric
            // id into its resource name for the message.
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; the fragment with its wallet, pool and
        // slot flags can outlive the view.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Needs binding from onCreateView. The labels show the wallet's current win, balance and
        // cost, and every button is wired through setVibrationOnClick with the wallet.
        ImageView imageView = binding.back;
        ViewUtilsKt.setVibrationOnClick(imageView, getWallet(), new BackClickAction());

        binding.win.setText(String.valueOf(getWallet().getWin()));
        binding.balance.setText(String.valueOf(getWallet().getBalance()));
        binding.spinSum.setText(String.valueOf(getWallet().getCost()));

        ImageView spin = binding.spin;
        ViewUtilsKt.setVibrationOnClick(spin, getWallet(), new SpinClickAction());

        // Each slot gets its own click action guarded by its own flag, so the four slots spin
        // independently within a round.
        ImageView slotOne = binding.fifthLuck1;
        if (slotOne != null) {
            ViewUtilsKt.setVibrationOnClick(slotOne, getWallet(), new SlotOneClickAction());
        }

        ImageView slotTwo = binding.fifthLuck2;
        if (slotTwo != null) {
            ViewUtilsKt.setVibrationOnClick(slotTwo, getWallet(), new SlotTwoClickAction());
        }

        ImageView slotThree = binding.fifthLuck3;
        if (slotThree != null) {
            ViewUtilsKt.setVibrationOnClick(slotThree, getWallet(), new SlotThreeClickAction());
        }

        ImageView slotFour = binding.fifthLuck4;
        if (slotFour != null) {
            ViewUtilsKt.setVibrationOnClick(slotFour, getWallet(), new SlotFourClickAction());
        }

        // The wheel-spin actions receive this fragment and the binding as it is at this moment.
        ImageView wheelSpin50 = binding.wheelSpin50;
        ViewUtilsKt.setVibrationOnClick(wheelSpin50, getWallet(), new WheelSpin50ClickAction(this, binding));

        ImageView wheelSpin100 = binding.wheelSpin100;
        ViewUtilsKt.setVibrationOnClick(wheelSpin100, getWallet(), new WheelSpin100ClickAction(this, binding));

        ImageView wheelSpin200 = binding.wheelSpin200;
        ViewUtilsKt.setVibrationOnClick(wheelSpin200, getWallet(), new WheelSpin200ClickAction(this, binding));

        ImageView wheelSpin300 = binding.wheelSpin300;
        ViewUtilsKt.setVibrationOnClick(wheelSpin300, getWallet(), new WheelSpin300ClickAction(this, binding));

        ImageView wheelSpin500 = binding.wheelSpin500;
        ViewUtilsKt.setVibrationOnClick(wheelSpin500, getWallet(), new WheelSpin500ClickAction(this, binding));

        // EmptyCoroutineContext adds nothing, so the block runs in the lifecycle scope's own
        // context, and CoroutineStart.DEFAULT schedules it right away.
        BuildersKt.launch(ViewUtilsBase.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FifthFragmentLaunchBlock(this, null));
    }

    /**
     * Pops this destination off the navigation back stack.
     */
    final class BackClickAction extends Lambda implements Function0 {
        public BackClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            ViewUtilsBase.findNavController(RitluckFifthFragment.this).navigateUp();
            return Unit.INSTANCE;
        }
    }

    /**
     * Starts a round. It disables Spin until a slot reveal re-enables it, refills the pool and
     * clears the flags so each slot can be tapped once, resets every slot image to the first icon,
     * and then charges the cost.
     */
    final class SpinClickAction extends Lambda implements Function0 {
        public SpinClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            binding.spin.setEnabled(false);
            // clear followed by addAll restores all four ids in the same list object that the end
            // listeners read through the fragment.
            luckIcons.clear();
            luckIcons.addAll(allLuckIcons);
            slotOneSpun = false;
            slotTwoSpun = false;
            slotThreeSpun = false;
            slotFourSpun = false;

            // All four slots show fifth_luck_1 until they are revealed.
            ImageView luck1 = binding.fifthLuck1;
            if (luck1 != null) {
                luck1.setImageDrawable(ContextDrawablesKt.drawableOrNull(requireContext(), R.drawable.fifth_luck_1));
            }
            ImageView luck2 = binding.fifthLuck2;
            if (luck2 != null) {
                luck2.setImageDrawable(ContextDrawablesKt.drawableOrNull(requireContext(), R.drawable.fifth_luck_1));
            }
            ImageView luck3 = binding.fifthLuck3;
            if (luck3 != null) {
                luck3.setImageDrawable(ContextDrawablesKt.drawableOrNull(requireContext(), R.drawable.fifth_luck_1));
            }
            ImageView luck4 = binding.fifthLuck4;
            if (luck4 != null) {
                luck4.setImageDrawable(ContextDrawablesKt.drawableOrNull(requireContext(), R.drawable.fifth_luck_1));
            }

            // A balance that can't cover the spin is topped up instead.
            int balance = getWallet().getBalance() - getWallet().getCost();
            // Example: balance 120 with cost 50 gives 70, which is stored. Balance 30 with cost 50
            // gives -20, so the balance becomes 5000 and no cost is taken. A result of exactly 0
            // counts as affordable.
            if (balance >= 0) {
                getWallet().setBalance(balance);
            }else {
                getWallet().setBalance(5000);
            }

            // Only the balance label is refreshed here; the win label keeps the previous value
            // until a slot reveal updates it.
            binding.balance.setText(String.valueOf(getWallet().getBalance()));
            return Unit.INSTANCE;
        }
    }

    /**
     * Spins slot one once per round. The flag is set before the animation starts, so taps during
     * the one-second rotation or after the reveal are ignored.
     */
    final class SlotOneClickAction extends Lambda implements Function0 {
        public SlotOneClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            if (!slotOneSpun) {
                slotOneSpun = true;
                // Pivot type 1 means relative to the view itself, so 0.5f and 0.5f turn the image
                // a full circle about its centre.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(1000L);
                // The listener reveals the drawn icon only when the rotation ends, not when it is
                // tapped.
                rotateAnimation.setAnimationListener(new SpinOneEndListener(RitluckFifthFragment.this));

                ImageView imageView = binding.fifthLuck1;
                if (imageView != null) {
                    imageView.startAnimation(rotateAnimation);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same steps as slot one, but guarded by slotTwoSpun and revealed by SpinTwoEndListener on
     * fifthLuck2.
     */
    final class SlotTwoClickAction extends Lambda implements Function0 {
        public SlotTwoClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            if (!slotTwoSpun) {
                slotTwoSpun = true;
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(1000L);
                rotateAnimation.setAnimationListener(new SpinTwoEndListener(RitluckFifthFragment.this));

                ImageView imageView = binding.fifthLuck2;
                if (imageView != null) {
                    imageView.startAnimation(rotateAnimation);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same steps as slot one, but guarded by slotThreeSpun and revealed by SpinThreeEndListener on
     * fifthLuck3.
     */
    final class SlotThreeClickAction extends Lambda implements Function0 {
        public SlotThreeClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            if (!slotThreeSpun) {
                slotThreeSpun = true;
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(1000L);
                rotateAnimation.setAnimationListener(new SpinThreeEndListener(RitluckFifthFragment.this));

                ImageView imageView = binding.fifthLuck3;
                if (imageView != null) {
                    imageView.startAnimation(rotateAnimation);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Same steps as slot one, but guarded by slotFourSpun and revealed by SpinFourEndListener on
     * fifthLuck4.
     */
    final class SlotFourClickAction extends Lambda implements Function0 {
        public SlotFourClickAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            if (!slotFourSpun) {
                slotFourSpun = true;
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setDuration(1000L);
                rotateAnimation.setAnimationListener(new SpinFourEndListener(RitluckFifthFragment.this));

                ImageView imageView = binding.fifthLuck4;
                if (imageView != null) {
                    imageView.startAnimation(rotateAnimation);
                }
            }
            return Unit.INSTANCE;
        }
    }
}
