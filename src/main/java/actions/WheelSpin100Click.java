/*
 * Binds 100 to the wallet's setBet and to hajdhj; getWallet() runs once, when the action is built,
 * and the reference keeps that wallet.
 */
package actions;

import com.elvarex.ritluck.minesweeperview.CardExampleThankFragment;

import databinding.FragmentMineSweeperBinding;

/**
 * Minesweeper's 100 button: the bet becomes 100.
 */
public final class WheelSpin100Click extends BetClick {
    public WheelSpin100Click(CardExampleThankFragment fragment, FragmentMineSweeperBinding binding) {
        super(100, fragment.getWallet()::setBet, binding.hajdhj);
    }
}
