/*
 * Binds 50, the same as the cost's stored default, to the wallet's setCost and to spinSum, so a
 * click writes 50 and shows it.
 */
package actions;

import com.elvarex.ritluck.mylibrary.RitluckFifthFragment;

import databinding.RitluckSecondBinding;

/**
 * The four-slot game's 50 button: a spin costs 50.
 */
public final class WheelSpin50ClickAction extends BetClick {
    public WheelSpin50ClickAction(RitluckFifthFragment fragment, RitluckSecondBinding binding) {
        super(50, fragment.getWallet()::setCost, binding.spinSum);
    }
}
