/*
 * Binds 200 to the wallet's setCost and to spinSum; the method reference captures the wallet that
 * getWallet() returns at construction.
 */
package actions;

import com.elvarex.ritluck.mylibrary.RitluckFifthFragment;

import databinding.RitluckSecondBinding;

/**
 * The four-slot game's 200 button: a spin costs 200.
 */
public final class WheelSpin200ClickAction extends BetClick {
    public WheelSpin200ClickAction(RitluckFifthFragment fragment, RitluckSecondBinding binding) {
        super(200, fragment.getWallet()::setCost, binding.spinSum);
    }
}
