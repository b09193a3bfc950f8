/*
 * Hands BetClick the amount 200, the binding's prize text view, and setCost bound to the wallet
 * the fragment returns at construction.
 */
package wheelactions;

import com.elvarex.ritluck.ritluck_fortune_wheel.Rit3Fragment;

import actions.BetClick;
import wheelbinding.Rit3Binding;

/**
 * The fortune wheel's 200 button: a spin costs 200.
 */
public final class Wheel200Click extends BetClick {
    public Wheel200Click(Rit3Fragment fragment, Rit3Binding binding) {
        super(200, fragment.getWallet()::setCost, binding.prizeText);
    }
}
