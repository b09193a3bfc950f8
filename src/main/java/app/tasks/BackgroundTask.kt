/*
 * invoke has an empty body and never suspends, so the coroutine running it ends at once and
 * changes nothing.
 */
package app.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main menu's background block. It is handed nothing to work on, so it completes at once.
 */
class BackgroundTask(completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
