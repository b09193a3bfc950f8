/*
 * Extension functions that forward to ViewUtilsKt, passing the receiver as the first argument, so
 * Kotlin code can call them on a view.
 */
package common

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ads.ClickHandler
import app.ads.ViewUtilsKt
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Kotlin forms of the view helpers in app.ads.ViewUtilsKt.
 */
suspend fun View.awaitLayout() {
    // The raw continuation goes to the Java helper, which must either resume it later or return
    // COROUTINE_SUSPENDED; its return value becomes the result of this call.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> ViewUtilsKt.awaitLayout(this, continuation) }
}

fun TextView.applyGradient(colors: IntArray, context: Context) {
    ViewUtilsKt.applyGradient(this, colors, context)
}

fun View.setVibrationOnClick(handler: ClickHandler, onClick: () -> Unit) {
    // Lets Kotlin callers pass a trailing lambda for the click.
    ViewUtilsKt.setVibrationOnClick(this, handler, onClick)
}
