/*
 * Holds the views of one inflated wheel screen in public final fields, set once by the constructor
 * and read directly by callers such as the bet buttons, which take prizeText from here. Nothing is
 * computed or looked up; the class only carries references.
 */
package wheelbinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of fragment_lucky_wheel.
 */
public final class Rit3Binding {
    public final LinearLayout root;
    public final ImageView back;
    public final TextView costText;
    public final ImageView imageView;
    public final ImageView ritluckSecond;
    public final TextView prizeText;
    public final ImageView wheelSpin100;
    public final ImageView wheelSpin200;
    public final ImageView wheelSpin300;
    public final ImageView wheelSpin50;
    public final ImageView wheelSpin500;
    public final LinearLayout winButton;
    public final TextView winText;

    /**
     * Arguments are positional and many share a type, so swapping two ImageViews still compiles
     * and wires the wrong view; each is stored as given, with no null check.
     */
    public Rit3Binding(LinearLayout root, ImageView back, TextView costText, ImageView imageView,
                       ImageView ritluckSecond, TextView prizeText, ImageView wheelSpin100,
                       ImageView wheelSpin200, ImageView wheelSpin300, ImageView wheelSpin50,
                       ImageView wheelSpin500, LinearLayout winButton, TextView winText) {
        this.root = root;
        this.back = back;
        this.costText = costText;
        this.imageView = imageView;
        this.ritluckSecond = ritluckSecond;
        this.prizeText = prizeText;
        this.wheelSpin100 = wheelSpin100;
        this.wheelSpin200 = wheelSpin200;
        this.wheelSpin300 = wheelSpin300;
        this.wheelSpin50 = wheelSpin50;
        this.wheelSpin500 = wheelSpin500;
        this.winButton = winButton;
        this.winText = winText;
    }
}
