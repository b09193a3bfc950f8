/*
 * Hands BetClick the amount 500, the binding's prize text view, and setCost bound to the wallet
 * the fragment returns at construction.
 */
package wheelactions;

import com.elvarex.ritluck.ritluck_fortune_wheel.Rit3Fragment;

import actions.BetClick;
import wheelbinding.Rit3Binding;

/**
 * The fortune wheel's 500 button: a spin costs 500.
 */
public final class Wheel500Click extends BetClick {
    public Wheel500Click(Rit3Fragment fragment, Rit3Binding binding) {
        super(500, fragment.getWallet()::setCost, binding.prizeText);
    }
}
