/*
 * Binds 500 to the wallet's setBet and to hajdhj, so a click stores 500 under the bet key and
 * shows it.
 */
package actions;

import com.elvarex.ritluck.minesweeperview.CardExampleThankFragment;

import databinding.FragmentMineSweeperBinding;

/**
 * Minesweeper's 500 button: the bet becomes 500.
 */
public final class WheelSpin500Click extends BetClick {
    public WheelSpin500Click(CardExampleThankFragment fragment, FragmentMineSweeperBinding binding) {
        super(500, fragment.getWallet()::setBet, binding.hajdhj);
    }
}
