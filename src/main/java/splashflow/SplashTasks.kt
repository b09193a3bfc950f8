/*
 * Two suspend blocks share the splash's progress bar. SplashProgressTask raises the bar by one
 * unit each step until it reaches max. SplashRevealTask checks the bar each step and, once it is
 * full, shows the start button and animates it. The reveal only reads the bar's value, so the two
 * tasks can run together.
 */
package splashflow

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.elvarex.ritluck.splash.UniqueSplashFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Time between two steps of the splash's progress bar. */
const val PROGRESS_STEP_MILLIS = 20L

/**
 * Fills the splash's progress bar one step at a time.
 */
class SplashProgressTask(
    private val fragment: UniqueSplashFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bar = fragment.progressBarLazy.value as LinearProgressIndicator? ?: return
        // Starts one past the current value, so a bar that is already part full carries on;
        // example: a max of 100 starting from 0 takes 100 steps of 20 ms, about 2 seconds.
        for (progress in bar.progress + 1..bar.max) {
            // delay also checks for cancellation, so the loop stops when its scope is cancelled.
            delay(PROGRESS_STEP_MILLIS)
            bar.progress = progress
        }
    }
}

/**
 * Once the progress bar is full, shows the start button with the fade-in animation.
 */
class SplashRevealTask(
    private val fragment: UniqueSplashFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bar = fragment.progressBarLazy.value as LinearProgressIndicator?
        while (bar != null && bar.progress < bar.max) {
            delay(PROGRESS_STEP_MILLIS)
        }
        val button = fragment.startButtonLazy.value as ImageView? ?: return
        button.visibility = View.VISIBLE
        button.startAnimation(fragment.fadeAnimationLazy.value as Animation)
    }
}
