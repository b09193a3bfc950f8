/*
 * Reads the fragment's binding once and returns at once if it is null; otherwise it animates each
 * ease-in view that the layout holds.
 */
package actions

import android.view.animation.AccelerateInterpolator
import com.elvarex.ritluck.mylibrary.RitluckFifthFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs when the four-slot screen is shown: its optional easeIn views fade in with an ease-in
 * curve. A layout without them is left as it is.
 */
class FifthFragmentLaunchBlock(
    private val fragment: RitluckFifthFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding ?: return
        // listOfNotNull drops the views that the layout lacks, so zero to three views animate.
        listOfNotNull(binding.easeIn, binding.easeInText, binding.easeInText1).forEach { view ->
            view.alpha = 0f
            // Alpha is set to 0 first, so the fade to 1 is seen even when the view was already
            // showing; all the views start together and end together.
            view.animate().alpha(1f).setDuration(EASE_IN_MILLIS).setInterpolator(AccelerateInterpolator()).start()
        }
    }

    companion object {
        const val EASE_IN_MILLIS = 600L
    }
}
