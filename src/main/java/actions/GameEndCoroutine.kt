/*
 * Switches to the main dispatcher before touching any view, because Android views may only change
 * on that thread, then fills the panel from the wallet.
 */
package actions

import android.view.View
import com.elvarex.ritluck.minesweeperview.CardExampleThankFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * What follows a minesweeper game: the win panel (winButton) shows the game's last payout in
 * wjehrh. Launched off the main thread, it moves to it for the views.
 */
class GameEndCoroutine(
    private val fragment: CardExampleThankFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            // A null binding ends the block without touching any view.
            val binding = fragment.binding ?: return@withContext
            // spinSum is read from SharedPreferences through the wallet and is 0 when nothing was
            // ever stored.
            binding.wjehrh.text = fragment.wallet.spinSum.toString()
            binding.winButton.visibility = View.VISIBLE
        }
    }
}
