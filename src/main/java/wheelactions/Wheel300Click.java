/*
 * Hands BetClick the amount 300, the binding's prize text view, and setCost bound to the wallet
 * the fragment returns at construction.
 */
package wheelactions;

import com.elvarex.ritluck.ritluck_fortune_wheel.Rit3Fragment;

import actions.BetClick;
import wheelbinding.Rit3Binding;

/**
 * The fortune wheel's 300 button: a spin costs 300.
 */
public final class Wheel300Click extends BetClick {
    public Wheel300Click(Rit3Fragment fragment, Rit3Binding binding) {
        super(300, fragment.getWallet()::setCost, binding.prizeText);
    }
}
