/*
 * Hands BetClick the amount 50, the binding's prize text view, and setCost bound to the wallet the
 * fragment returns at construction.
 */
package wheelactions;

import com.elvarex.ritluck.ritluck_fortune_wheel.Rit3Fragment;

import actions.BetClick;
import wheelbinding.Rit3Binding;

/**
 * The fortune wheel's 50 button: a spin costs 50.
 */
public final class Wheel50Click extends BetClick {
    public Wheel50Click(Rit3Fragment fragment, Rit3Binding binding) {
        super(50, fragment.getWallet()::setCost, binding.prizeText);
    }
}
