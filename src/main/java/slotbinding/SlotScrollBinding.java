/*
 * Holds the root FrameLayout and its two images in final fields that the constructor sets once.
 * Both images are ImageViews, so the order of the arguments decides which one is first.
 */
package slotbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * View binding of slot_image_scroll: the two images a reel slides.
 */
public final class SlotScrollBinding {
    public final FrameLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public SlotScrollBinding(FrameLayout root, ImageView firstImage, ImageView secondImage) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
