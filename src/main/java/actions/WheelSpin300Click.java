/*
 * Binds 300 to the wallet's setBet and to hajdhj, so a click stores 300 under the bet key and
 * shows it.
 */
package actions;

import com.elvarex.ritluck.minesweeperview.CardExampleThankFragment;

import databinding.FragmentMineSweeperBinding;

/**
 * Minesweeper's 300 button: the bet becomes 300.
 */
public final class WheelSpin300Click extends BetClick {
    public WheelSpin300Click(CardExampleThankFragment fragment, FragmentMineSweeperBinding binding) {
        super(300, fragment.getWallet()::setBet, binding.hajdhj);
    }
}
