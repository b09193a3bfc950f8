/*
 * A reel view for the slot game: it holds two stacked images from the slot_image_scroll layout and
 * cycles five faces through them. The constructor binds both images and gives each a random face
 * from 0 to 4. spin runs one 150 ms slide per call and calls itself again from the animation's end
 * callback, advancing oldValue each time until it equals the target. On the last step it resets
 * the counters, shows the final face on binding.secondImage and reports it through eventEnd.
 */
package com.elvarex.ritluck.ritluck_second;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import slotbinding.SlotScrollBinding;

import com.elvarex.ritluck.R;

import common.KoinGlobal;

import kotlin.random.Random;

import listeners.SlotEndListener;

public final class SSyda1 extends FrameLayout {
    public SlotEndListener eventEnd;
    public SlotScrollBinding binding;

    public SSyda1(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Inflated with attachToRoot false and then added by hand, so view is the layout's own
        // root, which the binding wraps.
        View view = LayoutInflater.from(context).inflate(R.layout.slot_image_scroll, this, false);
        addView(view);
        // i tracks which id is being looked up, so the exception below names the first id that was
        // not found.
        int i = R.id.frjskahgdcas;
        ImageView imageView = (ImageView) KoinGlobal.findChildViewById(view, R.id.frjskahgdcas);
        if (imageView != null) {
            i = R.id.lasreat;
            ImageView imageView2 = (ImageView) KoinGlobal.findChildViewById(view, R.id.lasreat);
            if (imageView2 != null) {
                binding = new SlotScrollBinding((FrameLayout) view, imageView, imageView2);

                // The first image starts hidden. Only spin makes binding.firstImage visible, and only while
                // steps are running.
                imageView.setVisibility(View.INVISIBLE);
                Random.Default companion = Random.Default;

                // nextInt(5) yields 0 to 4, the exact range applySlotImage maps to drawables;
                // these faces are not tagged, so getValue returns null until setSlotImage runs.
                applySlotImage((ImageView) binding.firstImage,companion.nextInt(5));
                applySlotImage((ImageView) binding.secondImage,companion.nextInt(5));

                ((ImageView) binding.secondImage).setTranslationY(getHeight());
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    /**
     * Maps faces 0 to 4 to the five slot drawables; any other value leaves the picture unchanged
     * but is still stored as the tag and as item's lastResult. A null imageView skips the picture
     * and the tag, yet lastResult is still updated.
     */
    public static final void setSlotImage(SSyda1 item, ImageView imageView, int value) {
        if (value == 0 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_1);
        } else if (value == 1 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_2);
        } else if (value == 2 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_3);
        } else if (value == 3 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_4);
        } else if (value == 4 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_5);
        }

        if(imageView!=null)imageView.setTag(value);
        item.setLastResult$ritluck_second_release(value);
    }


    /**
     * lastResult holds the face last passed to setSlotImage and is reset to 0 when a spin
     * finishes; oldValue counts the completed steps of the running spin.
     */
    public int lastResult;
    public int oldValue;

    /**
     * Reads the face stored in binding.secondImage's tag. Returns null until setSlotImage has tagged that
     * image.
     */
    public final Integer getValue() {
        Object tag = ((ImageView)binding.secondImage).getTag();
        // The tag is an Integer set by setSlotImage, so parsing its string form gives the face
        // back.
        return tag !=null?Integer.parseInt(tag.toString()):null;
    }

    /**
     * Same face-to-drawable mapping as setSlotImage, but it sets no tag and leaves lastResult
     * alone.
     */
    public final void applySlotImage(ImageView imageView,int value){
        if (value == 0 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_1);
        } else if (value == 1 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_2);
        } else if (value == 2 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_3);
        } else if (value == 3 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_4);
        } else if (value == 4 && imageView != null) {
            imageView.setImageResource(R.drawable.ritluck_game_slot_5);
        }
    }

    /**
     * One 150 ms step: binding.firstImage slides up by the view height while binding.secondImage slides in from
     * below. oldValue only grows, so value must not be below it. From 0 with value 3, four steps
     * run.
     */
    public final void spin(final int originalValue, final int value){
        ((ImageView) binding.firstImage).setVisibility(View.VISIBLE);
        ((ImageView) binding.firstImage).animate().translationY(-(float) getHeight()).setDuration(150L).start();
        ((ImageView)binding.secondImage).setTranslationY(((ImageView)binding.secondImage).getHeight());
        ((ImageView)binding.secondImage).animate().translationY(0.0F).setDuration(150L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                // Each step leaves binding.firstImage showing oldValue % 5, so the faces cycle 0
                // to 4 and wrap; the image is snapped back to 0 translation for the next slide.
                SSyda1.setSlotImage(SSyda1.this, (ImageView) binding.firstImage, oldValue%5);
                ((ImageView) binding.firstImage).setTranslationY(0.0F);
                if(oldValue!=value) {
                    // spin is started before oldValue grows, but both run inside this callback, so
                    // the next step's end already sees the new count.
                    spin(originalValue, value);
                    oldValue+=1;
                } else {
                    // Both counters are cleared so the next spin starts again from step 0.
                    lastResult=0;
                    oldValue=0;
                    SSyda1.setSlotImage(SSyda1.this, (ImageView)binding.secondImage, originalValue % 5);
                    ((ImageView) binding.firstImage).setVisibility(View.INVISIBLE);
                    // eventEnd must be set before a spin ends. Reports the face shown,
                    // originalValue % 5, so originalValue 7 gives 2.
                    getEventEnd$ritluck_second_release().onSpinEnd(originalValue % 5, value);
                }

            }
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        }).start();
    }

    public final SlotEndListener getEventEnd$ritluck_second_release() {
        SlotEndListener eventEnd = this.eventEnd;
        return eventEnd;
    }

    public final void setEventEnd$ritluck_second_release(SlotEndListener SpinEndListener) {
        this.eventEnd = SpinEndListener;
    }

    public final int getLastResult$ritluck_second_release() {
        return lastResult;
    }

    public final void setLastResult$ritluck_second_release(int lastResult) {
        this.lastResult = lastResult;
    }

    public final int getOldValue$ritluck_second_release() {
        return oldValue;
    }

    public final void setOldValue$ritluck_second_release(int oldValue) {
        this.oldValue = oldValue;
    }

    public final void setEventEnd(SlotEndListener SpinEndListener) {
        setEventEnd$ritluck_second_release(SpinEndListener);
    }
}
