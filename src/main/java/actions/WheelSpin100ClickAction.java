/*
 * Binds 100 to the wallet's setCost and to spinSum; getWallet() runs once, when the action is
 * built, and the reference keeps that wallet.
 */
package actions;

import com.elvarex.ritluck.mylibrary.RitluckFifthFragment;

import databinding.RitluckSecondBinding;

/**
 * The four-slot game's 100 button: a spin costs 100.
 */
public final class WheelSpin100ClickAction extends BetClick {
    public WheelSpin100ClickAction(RitluckFifthFragment fragment, RitluckSecondBinding binding) {
        super(100, fragment.getWallet()::setCost, binding.spinSum);
    }
}
