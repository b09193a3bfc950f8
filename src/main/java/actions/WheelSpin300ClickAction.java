/*
 * Binds 300 to the wallet's setCost and to spinSum, so a click stores 300 under the cost key and
 * shows it.
 */
package actions;

import com.elvarex.ritluck.mylibrary.RitluckFifthFragment;

import databinding.RitluckSecondBinding;

/**
 * The four-slot game's 300 button: a spin costs 300.
 */
public final class WheelSpin300ClickAction extends BetClick {
    public WheelSpin300ClickAction(RitluckFifthFragment fragment, RitluckSecondBinding binding) {
        super(300, fragment.getWallet()::setCost, binding.spinSum);
    }
}
