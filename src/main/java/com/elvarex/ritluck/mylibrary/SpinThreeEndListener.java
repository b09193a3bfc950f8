/*
 * Reveals slot three's result when its rotation ends. It draws a random icon from the fragment's
 * pool and removes it, so later reveals after the same refill show different icons. It then shows
 * the icon on fifthLuck3 and hands off to the fragment to end the round if needed and to credit a
 * win.
 */
package com.elvarex.ritluck.mylibrary;

import android.view.animation.Animation;
import android.widget.ImageView;

import compat.ContextHelper.ContextDrawablesKt;

import kotlin.random.Random;

import databinding.RitluckSecondBinding;

import kotlin.collections.CollectionsKt;

public final class SpinThreeEndListener implements Animation.AnimationListener {
    public final RitluckFifthFragment fragment;

    public SpinThreeEndListener(RitluckFifthFragment ritluckFifthFragment) {
        this.fragment = ritluckFifthFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Kotlin's random throws NoSuchElementException on an empty list, so at least one icon
        // must remain in the pool.
        int selectedIcon = ((Number) CollectionsKt.random(this.fragment.luckIcons, Random.Default)).intValue();
        // Boxing selects remove(Object), which deletes the id by value; remove(int) would treat
        // the drawable id as an index.
        this.fragment.luckIcons.remove(Integer.valueOf(selectedIcon));
        RitluckSecondBinding binding = this.fragment.binding;
        ImageView imageView = binding.fifthLuck3;
        if (imageView != null) {
            imageView.setImageDrawable(ContextDrawablesKt.drawableOrNull(this.fragment.requireContext(), selectedIcon));
        }
        RitluckFifthFragment.markSlotSpun(this.fragment, selectedIcon);
        // nextInt(1, 4) excludes 4, so the multiplier is 1, 2 or 3.
        RitluckFifthFragment.applySpinResult(this.fragment, Random.Default.nextInt(1, 4));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
