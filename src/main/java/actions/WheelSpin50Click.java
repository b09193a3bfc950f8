/*
 * Binds 50, the same as the bet's stored default, to the wallet's setBet and to hajdhj, so a click
 * writes 50 and shows it.
 */
package actions;

import com.elvarex.ritluck.minesweeperview.CardExampleThankFragment;

import databinding.FragmentMineSweeperBinding;

/**
 * Minesweeper's 50 button: the bet becomes 50.
 */
public final class WheelSpin50Click extends BetClick {
    public WheelSpin50Click(CardExampleThankFragment fragment, FragmentMineSweeperBinding binding) {
        super(50, fragment.getWallet()::setBet, binding.hajdhj);
    }
}
