/*
 * Shows one of five slot faces in a reel made of two stacked ImageViews, and animates a spin by
 * sliding the first image up out of view while the second slides up into place. Each 150 ms step
 * ends in onAnimationEnd, which redraws the first image. While oldValue differs from share, it
 * starts another step and then bumps oldValue. When the two match, the counters reset, the second
 * image gets face index % 5 with that number as its tag, and the SlotEndListener hears onSpinEnd.
 * getValue reads that tag back, so it reflects only finished spins.
 */
package com.elvarex.ritluck.ritluck_first;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import common.KoinGlobal;

import com.elvarex.ritluck.R;

import listeners.SlotEndListener;

import kotlin.random.Random;

import slotbinding.SlotScrollBinding;

public final class SommeassScrll extends FrameLayout {
    /**
     * Counts the steps of the current spin; onAnimationEnd compares it with share, and it is reset
     * to 0 when the spin stops.
     */
    public int oldValue;
    /**
     * Holds the last face index passed to setSlotImage; each step overwrites it, and when a spin
     * ends it is reset to 0 and then set to index % 5.
     */
    public int lastResult;
    /**
     * Must be set through setEventEnd before a spin finishes, because onAnimationEnd calls
     * onSpinEnd on it without a null check.
     */
    public SlotEndListener somEEnd;

    public SlotScrollBinding binding;

    public SommeassScrll(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Инфлейтим layout и находим дочерние view
        View view = LayoutInflater.from(context).inflate(R.layout.slot_image_scroll, this, false);
        addView(view);
        // id holds the ID of the lookup under way, so the exception below names the view that was
        // not found.
        int id = R.id.frjskahgdcas;
        ImageView firstImage = (ImageView) KoinGlobal.findChildViewById(view, R.id.frjskahgdcas);
        if (firstImage != null) {
            id = R.id.lasreat;
            ImageView secondImage = (ImageView) KoinGlobal.findChildViewById(view, R.id.lasreat);
            if (secondImage != null) {
                binding = new SlotScrollBinding((FrameLayout) view, firstImage, secondImage);

                // Инициализация
                firstImage.setVisibility(View.INVISIBLE);
                // Random.Default.nextInt(5) gives 0 to 4, the full range applySlotImage maps to a
                // drawable; applySlotImage sets no tag, so getValue returns null until a spin has
                // finished.
                applySlotImage((ImageView) binding.firstImage, Random.Default.nextInt(5));
                applySlotImage((ImageView) binding.secondImage, Random.Default.nextInt(5));
                binding.secondImage.setTranslationY(getHeight());
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Maps index 0 to 4 to its drawable, then tags the view with the index and stores it in
     * lastResult. Any other index sets no image but is still tagged and stored; a null view gets
     * neither image nor tag, yet lastResult is still updated.
     */
    public static final void setSlotImage(SommeassScrll sommeassScrll, ImageView imageView, int index) {
        if (index == 0) {
            if (imageView != null)
                imageView.setImageResource(R.drawable.rit_slot_1);
        } else if (index == 1) {
            if (imageView != null)
                imageView.setImageResource(R.drawable.rit_slot_2);
        } else if (index == 2) {
            if (imageView != null)
                imageView.setImageResource(R.drawable.rit_slot_3);
        } else if (index == 3) {
            if (imageView != null)
                imageView.setImageResource(R.drawable.rit_slot_4);
        } else if (index == 4 && imageView != null) {
            imageView.setImageResource(R.drawable.rit_slot_5);
        }
        if (imageView != null)
            imageView.setTag(index);
        sommeassScrll.lastResult = index;
    }
    
    /**
     * Uses the same index-to-drawable mapping as setSlotImage but sets no tag and leaves
     * lastResult alone; an index outside 0 to 4 or a null view leaves the view as it was.
     */
    public final void applySlotImage(ImageView imageView, int index) {
        if (index == 0) {
            if (imageView == null) return;
            imageView.setImageResource(R.drawable.rit_slot_1);
        } else if (index == 1) {
            if (imageView == null) return;
            imageView.setImageResource(R.drawable.rit_slot_2);
        } else if (index == 2) {
            if (imageView == null) return;
            imageView.setImageResource(R.drawable.rit_slot_3);
        } else if (index == 3) {
            if (imageView == null) return;
            imageView.setImageResource(R.drawable.rit_slot_4);
        } else if (index == 4) {
            if (imageView == null) return;
            imageView.setImageResource(R.drawable.rit_slot_5);
        }
    }

    /**
     * index picks the final face (taken % 5) and share sets the step count. oldValue starts at 0,
     * so share 2 runs three animations, ending once oldValue has gone 0, 1, 2.
     */
    public final void spin(int index, int share) {
        binding.firstImage.setVisibility(View.VISIBLE);
        binding.firstImage.animate().translationY(-getHeight()).setDuration(150).start();
        // The second image is first moved down by its own height, so each step slides it in from
        // below wherever the previous step left it.
        binding.secondImage.setTranslationY(binding.secondImage.getHeight());
        // setListener sets the single listener on the second image's animator, so each step
        // installs the callback that decides on the next step.
        binding.secondImage.animate().translationY(0f).setDuration(150).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                SommeassScrll sommeassScrll = SommeassScrll.this;
                SlotScrollBinding slotScrollBinding = sommeassScrll.binding;

                // The first image shows the face for the step count and moves back to 0, ready to
                // slide out on the next step; this call also sets lastResult to oldValue % 5.
                sommeassScrll.setSlotImage(sommeassScrll, (ImageView) slotScrollBinding.firstImage, sommeassScrll.getOldValue$ritluck_first_release() % 5);
                SlotScrollBinding slotScrollBinding2 = SommeassScrll.this.binding;

                slotScrollBinding2.firstImage.setTranslationY(0f);
                if (SommeassScrll.this.getOldValue$ritluck_first_release() != share) {
                    // spin starts the next animation before oldValue is incremented, and the
                    // increment still lands before that animation ends and is compared again.
                    SommeassScrll.this.spin(index, share);
                    SommeassScrll sommeassScrll2 = SommeassScrll.this;
                    sommeassScrll2.setOldValue$ritluck_first_release(sommeassScrll2.getOldValue$ritluck_first_release() + 1);
                } else {
                    // Resetting both counters lets the next call to spin count its steps from
                    // zero.
                    SommeassScrll.this.setLastResult$ritluck_first_release(0);
                    SommeassScrll.this.setOldValue$ritluck_first_release(0);
                    SommeassScrll sommeassScrll3 = SommeassScrll.this;
                    SlotScrollBinding slotScrollBinding3 = sommeassScrll3.binding;

                    // This sets lastResult back to the face index % 5 after the reset above; the
                    // tag set here is what getValue returns.
                    setSlotImage(sommeassScrll3, (ImageView) slotScrollBinding3.secondImage, index % 5);
                    SlotScrollBinding slotScrollBinding4 = SommeassScrll.this.binding;

                    // Hiding the first image leaves only the final face on the second image
                    // visible until the next spin shows the first image again.
                    slotScrollBinding4.firstImage.setVisibility(View.INVISIBLE);
                    SommeassScrll.this.getSomEEnd$ritluck_first_release().onSpinEnd(index % 5, share);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    /**
     * Reads the second image's tag, which setSlotImage stores as an Integer, and parses its text,
     * so a tag of 3 returns 3; it returns null when no tag has been set.
     */
    public final Integer getValue() {
        SlotScrollBinding binding = this.binding;
        Object tag = binding.secondImage.getTag();
        if (tag != null) {
            String value = tag.toString();
            if (value != null) {
                return Integer.parseInt(value);
            }
        }
        return null;
    }
    
    public final void setEventEnd(SlotEndListener somEEnd) {
        this.setSomEEnd$ritluck_first_release(somEEnd);
    }

    public final int getOldValue$ritluck_first_release() {
        return this.oldValue;
    }

    public final void setOldValue$ritluck_first_release(int oldValue) {
        this.oldValue = oldValue;
    }

    public final int getLastResult$ritluck_first_release() {
        return this.lastResult;
    }

    public final void setLastResult$ritluck_first_release(int lastResult) {
        this.lastResult = lastResult;
    }

    public final SlotEndListener getSomEEnd$ritluck_first_release() {
        return somEEnd;
    }

    public final void setSomEEnd$ritluck_first_release(SlotEndListener somEEnd) {
        this.somEEnd = somEEnd;
    }
}
