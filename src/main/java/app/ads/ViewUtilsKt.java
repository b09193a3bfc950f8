/*
 * Helpers for views. One suspends until the next layout pass. One paints a vertical color gradient
 * into a TextView's text. One binds a click action that can add haptic feedback. awaitLayout
 * registers a layout listener that removes itself when it fires, and a cancellation handler that
 * removes it if the coroutine is cancelled first.
 */
package app.ads;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewUtilsKt {

    // Suspends until the view has gone through its next layout pass
    public static final Object awaitLayout(View view, Continuation<? super Unit> completion) {
        CancellableContinuationImpl cont = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(completion), 1);
        CancellableContinuation resumable = cont;
        // Links the continuation to the caller's job so a cancellation can reach it.
        cont.initCancellability();

        View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (v != null) {
                    // Removing itself makes the listener fire only once. A second layout would
                    // otherwise resume a continuation that has already resumed.
                    v.removeOnLayoutChangeListener(this);
                }

                // Resumes the waiting coroutine with Unit once the layout pass is done.
                resumable.resumeWith(Unit.INSTANCE);
            }
        };
        view.addOnLayoutChangeListener(layoutListener);

        final class LayoutListenerRemover extends Lambda implements Function1 {

            LayoutListenerRemover() {
                super(1);
            }

            @Override
            public Object invoke(Object cause) {
                view.removeOnLayoutChangeListener(layoutListener);
                return Unit.INSTANCE;
            }

        }

        // If the coroutine is cancelled before any layout, this removes the listener so it never
        // fires later.
        cont.invokeOnCancellation(new LayoutListenerRemover());
        Object result = cont.getResult();
        // COROUTINE_SUSPENDED means no layout has happened yet. The caller suspends and the
        // listener resumes it later.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }

    public static final void applyGradient(TextView view, int[] colors, Context context) {
        ArrayList<Float> stops = new ArrayList<>(colors.length);
        int length = colors.length;
        for (int i = 0; i < length; i++) {
            // Spreads the stops evenly from 0 to 1: with 3 colors they are 0, 0.5 and 1. A single
            // color divides 0 by 0, which gives NaN as a float.
            stops.add(i, (float) i / (colors.length - 1));
        }

        // Reads the current height, so the view must already be laid out. At height 0 the gradient
        // has no extent.
        float height = view.getHeight();
        ArrayList<Integer> resolvedColors = new ArrayList<>(colors.length);
        for (int colorRes : colors) {
            // colors holds color resource ids, which are resolved to ARGB values through the
            // context.
            resolvedColors.add(ContextCompat.getColor(context, colorRes));
        }

        int[] colorArray = new int[resolvedColors.size()];
        Iterator<Integer> colorIterator = resolvedColors.iterator();
        int colorIndex = 0;
        while (colorIterator.hasNext()) {
            colorArray[colorIndex] = colorIterator.next();
            colorIndex++;
        }

        float[] positions = new float[stops.size()];
        Iterator<Float> stopIterator = stops.iterator();
        int stopIndex = 0;
        while (stopIterator.hasNext()) {
            positions[stopIndex] = stopIterator.next();
            stopIndex++;
        }

        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // Runs from y=0 to y=height along x=0, so the colors change from top to bottom. CLAMP
        // repeats the end colors beyond that range.
        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, height, colorArray, positions, tileMode);
        // The shader goes on the text paint, so it colors the glyphs and not the background.
        view.getPaint().setShader(gradient);
    }

    public static final void setVibrationOnClick(View view, ClickHandler shareAKJjkbdas13a, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(shareAKJjkbdas13a, "shareAKJjkbdas13a");
        // Replaces any click listener the view already had.
        view.setOnClickListener(new VibrationClickListener(shareAKJjkbdas13a, view, onClick));
    }
}
