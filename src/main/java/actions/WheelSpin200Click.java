/*
 * Binds 200 to the wallet's setBet and to hajdhj; the method reference captures the wallet that
 * getWallet() returns at construction.
 */
package actions;

import com.elvarex.ritluck.minesweeperview.CardExampleThankFragment;

import databinding.FragmentMineSweeperBinding;

/**
 * Minesweeper's 200 button: the bet becomes 200.
 */
public final class WheelSpin200Click extends BetClick {
    public WheelSpin200Click(CardExampleThankFragment fragment, FragmentMineSweeperBinding binding) {
        super(200, fragment.getWallet()::setBet, binding.hajdhj);
    }
}
