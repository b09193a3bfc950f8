/*
 * Binds 500 to the wallet's setCost and to spinSum, so a click stores 500 under the cost key and
 * shows it.
 */
package actions;

import com.elvarex.ritluck.mylibrary.RitluckFifthFragment;

import databinding.RitluckSecondBinding;

/**
 * The four-slot game's 500 button: a spin costs 500.
 */
public final class WheelSpin500ClickAction extends BetClick {
    public WheelSpin500ClickAction(RitluckFifthFragment fragment, RitluckSecondBinding binding) {
        super(500, fragment.getWallet()::setCost, binding.spinSum);
    }
}
