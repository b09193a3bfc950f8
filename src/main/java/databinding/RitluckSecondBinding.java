/*
 * Holds the four-slot screen's views in final fields that the constructor sets once, in parameter
 * order; the fields that can be null must be checked before use.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of fragment_ritluck_fifth; easeIn, easeInText, easeInText1 and linearLayout may be
 * null.
 */
public final class RitluckSecondBinding {
    public final LinearLayout root;
    public final ImageView back;
    public final TextView balance;
    /**
     * FifthFragmentLaunchBlock fades these three in and skips any that are null.
     */
    public final ImageView easeIn;
    public final TextView easeInText;
    public final TextView easeInText1;
    public final ImageView fifthLuck1;
    public final ImageView fifthLuck2;
    public final ImageView fifthLuck3;
    public final ImageView fifthLuck4;
    public final LinearLayout linearLayout;
    public final ImageView spin;
    /**
     * The WheelSpin…ClickAction buttons write the chosen cost here.
     */
    public final TextView spinSum;
    public final ImageView wheelSpin100;
    public final ImageView wheelSpin200;
    public final ImageView wheelSpin300;
    public final ImageView wheelSpin50;
    public final ImageView wheelSpin500;
    public final TextView win;
    public final LinearLayout winButton;

    /**
     * Twenty views are assigned in order. Many of them are ImageViews or TextViews, so swapping
     * two arguments of the same type still compiles but binds the wrong view.
     */
    public RitluckSecondBinding(LinearLayout root, ImageView back, TextView balance, ImageView easeIn,
                                TextView easeInText, TextView easeInText1, ImageView fifthLuck1,
                                ImageView fifthLuck2, ImageView fifthLuck3, ImageView fifthLuck4,
                                LinearLayout linearLayout, ImageView spin, TextView spinSum,
                                ImageView wheelSpin100, ImageView wheelSpin200, ImageView wheelSpin300,
                                ImageView wheelSpin50, ImageView wheelSpin500, TextView win,
                                LinearLayout winButton) {
        this.root = root;
        this.back = back;
        this.balance = balance;
        this.easeIn = easeIn;
        this.easeInText = easeInText;
        this.easeInText1 = easeInText1;
        this.fifthLuck1 = fifthLuck1;
        this.fifthLuck2 = fifthLuck2;
        this.fifthLuck3 = fifthLuck3;
        this.fifthLuck4 = fifthLuck4;
        this.linearLayout = linearLayout;
        this.spin = spin;
        this.spinSum = spinSum;
        this.wheelSpin100 = wheelSpin100;
        this.wheelSpin200 = wheelSpin200;
        this.wheelSpin300 = wheelSpin300;
        this.wheelSpin50 = wheelSpin50;
        this.wheelSpin500 = wheelSpin500;
        this.win = win;
        this.winButton = winButton;
    }
}
