/*
 * Hands BetClick the amount 100, the binding's prize text view, and setCost bound to the wallet
 * the fragment returns at construction.
 */
package wheelactions;

import com.elvarex.ritluck.ritluck_fortune_wheel.Rit3Fragment;

import actions.BetClick;
import wheelbinding.Rit3Binding;

/**
 * The fortune wheel's 100 button: a spin costs 100.
 */
public final class Wheel100Click extends BetClick {
    public Wheel100Click(Rit3Fragment fragment, Rit3Binding binding) {
        super(100, fragment.getWallet()::setCost, binding.prizeText);
    }
}
