/*
 * Holds the minesweeper screen's views in final fields that the constructor sets once, in
 * parameter order. Callers reach a view through its field and do not look it up by id.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvarex.ritluck.minesweeperview.CardExampleThank;

/**
 * View binding of fragment_mine_sweeper; balance and linearLayout may be null.
 */
public final class FragmentMineSweeperBinding {
    public final LinearLayout root;
    public final CardExampleThank cardExampleThank;
    public final ImageView back;
    public final TextView balance;
    /**
     * The WheelSpin…Click actions write the chosen bet here.
     */
    public final TextView hajdhj;
    public final LinearLayout linearLayout;
    public final ImageView ritSecond;
    public final TextView spinSum;
    public final ImageView wheelSpin100;
    public final ImageView wheelSpin200;
    public final ImageView wheelSpin300;
    public final ImageView wheelSpin50;
    public final ImageView wheelSpin500;
    /**
     * GameEndCoroutine sets this to VISIBLE after a game.
     */
    public final LinearLayout winButton;
    /**
     * GameEndCoroutine writes the wallet's spinSum here as text.
     */
    public final TextView wjehrh;

    /**
     * Arguments are assigned in field order. Several views share a type, for example hajdhj,
     * spinSum, balance and wjehrh, so swapping two of them still compiles but puts text in the
     * wrong view.
     */
    public FragmentMineSweeperBinding(LinearLayout root, CardExampleThank cardExampleThank, ImageView back,
                                      TextView balance, TextView hajdhj, LinearLayout linearLayout,
                                      ImageView ritSecond, TextView spinSum, ImageView wheelSpin100,
                                      ImageView wheelSpin200, ImageView wheelSpin300, ImageView wheelSpin50,
                                      ImageView wheelSpin500, LinearLayout winButton, TextView wjehrh) {
        this.root = root;
        this.cardExampleThank = cardExampleThank;
        this.back = back;
        this.balance = balance;
        this.hajdhj = hajdhj;
        this.linearLayout = linearLayout;
        this.ritSecond = ritSecond;
        this.spinSum = spinSum;
        this.wheelSpin100 = wheelSpin100;
        this.wheelSpin200 = wheelSpin200;
        this.wheelSpin300 = wheelSpin300;
        this.wheelSpin50 = wheelSpin50;
        this.wheelSpin500 = wheelSpin500;
        this.winButton = winButton;
        this.wjehrh = wjehrh;
    }
}
