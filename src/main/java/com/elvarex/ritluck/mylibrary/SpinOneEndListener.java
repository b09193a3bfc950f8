/*
 * Reveals slot one's result when its rotation ends. It draws a random icon from the fragment's
 * pool and removes it, so later reveals after the same refill show different icons. It then shows
 * the icon on fifthLuck1 and lets the fragment end the round if needed and credit a win.
 */
package com.elvarex.ritluck.mylibrary;

import android.view.animation.Animation;
import android.widget.ImageView;

import compat.ContextHelper.ContextDrawablesKt;

import kotlin.random.Random;

import databinding.RitluckSecondBinding;

import kotlin.collections.CollectionsKt;

public final class SpinOneEndListener implements Animation.AnimationListener {
    public final RitluckFifthFragment fragment;

    public SpinOneEndListener(RitluckFifthFragment ritluckFifthFragment) {
        this.fragment = ritluckFifthFragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Kotlin's random throws NoSuchElementException on an empty list, so the pool must still
        // hold an icon.
        int selectedIcon = ((Number) CollectionsKt.random(this.fragment.luckIcons, Random.Default)).intValue();
        // The boxed argument makes this remove(Object), so the id is removed by value rather than
        // used as an index.
        this.fragment.luckIcons.remove(Integer.valueOf(selectedIcon));
        RitluckSecondBinding binding = this.fragment.binding;
        ImageView imageView = binding.fifthLuck1;
        if (imageView != null) {
            imageView.setImageDrawable(ContextDrawablesKt.drawableOrNull(this.fragment.requireContext(), selectedIcon));
        }
        RitluckFifthFragment.markSlotSpun(this.fragment, selectedIcon);
        // The upper bound 4 is exclusive, giving a multiplier of 1, 2 or 3.
        RitluckFifthFragment.applySpinResult(this.fragment, Random.Default.nextInt(1, 4));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
