/*
 * Attached to a ValueAnimator, it sets the wheel image's rotation to angle times the animated
 * fraction on every frame. On the first frame whose fraction reaches 1, it stores the prize and
 * calls collectWin. collected limits that payout to one, even if more update frames follow.
 */
package wheelactions;

import android.animation.ValueAnimator;

import com.elvarex.ritluck.ritluck_fortune_wheel.Rit3Fragment;

import app.ads.ClickHandler;

/**
 * Turns the wheel toward angle as the spin animation runs. When the animation reaches its end the
 * sector under the stopping angle decides the prize, which is stored as the wallet's coins for
 * collectWin.
 */
public final class SpinUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static final int SECTORS = 8;

    private final Rit3Fragment fragment;
    private final float angle;
    private boolean collected;

    public SpinUpdateListener(Rit3Fragment fragment, float angle) {
        this.fragment = fragment;
        this.angle = angle;
    }

    /**
     * Sector i of the eight (counted from 0) pays i quarters of the stake: 0 to 1.75 times the cost.
     */
    public static int prize(float angle, int cost) {
        // Example: an angle of 1000 gives 1000 % 360 = 280, and 280 / 45 = 6.2, so sector 6.
        int sector = (int) (angle % 360f / (360f / SECTORS));
        // A cost of 50 in sector 6 pays 50 * 6 / 4 = 75; integer division rounds down, so a cost
        // of 50 in sector 1 pays 12.
        return cost * sector / 4;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // At fraction 0 the rotation is 0, so the wheel begins upright and turns to angle.
        fragment.binding.imageView.setRotation(angle * fraction);
        if (fraction >= 1f && !collected) {
            collected = true;
            ClickHandler wallet = fragment.getWallet();
            // setCoins overwrites the stored value and does not add to it, so only this spin's
            // prize is kept.
            wallet.setCoins(prize(angle, wallet.getCost()));
            fragment.collectWin();
        }
    }
}
