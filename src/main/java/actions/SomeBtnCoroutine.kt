/*
 * The invoke body never suspends, so a coroutine launched with it ends on its first run and
 * changes no state.
 */
package actions

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The games menu's block for its some_btn button. It is handed nothing to work on, so it completes
 * at once.
 */
class SomeBtnCoroutine(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
