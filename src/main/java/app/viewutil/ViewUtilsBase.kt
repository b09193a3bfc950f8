/*
 * Collects stateless helpers in a companion object for color blending, argument and state checks,
 * Result wrapping, geometry, navigation and theme lookups, plus one helper that creates or reuses
 * a coroutine scope stored on a Fragment's Lifecycle. The only companion state is viewFlagsFetched
 * and viewFlagsField, which setTransitionVisibility fills once and every instance then shares. The
 * instance side implements l_2 through m and exposes open per-view hooks that subclasses can
 * override. getLifecycleScope must be called with a Fragment, since it casts the owner before
 * reading its lifecycle.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewutil

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.util.Log
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.r_2
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.resources.MaterialAttributes
import f4.e_2
import f4.l_2
import kotlinx.coroutines.SupervisorJob
import j5.l0_2
import j5.o_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.lang.reflect.Field
import java.util.ArrayDeque
import kotlin.coroutines.Continuation
import kotlin.math.roundToInt
import kotlin.reflect.KClass

public open class ViewUtilsBase(): l_2 {

    /**
     * The e_2 argument is ignored; this just delegates to the no-argument constructor.
     */
    public constructor(source: e_2) : this()

    public companion object {
        // Unlike getThemeAttrData, this has no fallback: resolveOrThrow throws when the view's
        // theme doesn't define attr, and the view's canonical class name goes into that error
        // message.
        public fun resolveColorAttr(view: View, attr: Int): Int {
            return MaterialAttributes.resolveOrThrow(view.context, attr, view.javaClass.canonicalName)
        }

        @JvmStatic
        public fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
            // Any other LifecycleOwner fails this cast with ClassCastException; the scope is bound
            // to the fragment's own lifecycle, not to its view's lifecycle.
            val lifecycle =
                (owner as Fragment).lifecycle

            // Retry until this call or a concurrent one has stored the scope
            while (true) {
                val scope = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
                if (scope != null) {
                    return scope
                }

                // SupervisorJob keeps one failed child coroutine from cancelling its siblings, and
                // Main.immediate runs work on the main thread without an extra dispatch when the
                // caller is already there.
                val newScope = LifecycleCoroutineScopeImpl(
                    lifecycle = lifecycle,
                    coroutineContext = SupervisorJob(null).plus(
                        Dispatchers.Main.immediate,
                    ),
                )

                // Only the caller whose compareAndSet succeeds launches the register block. A losing
                // candidate is dropped unstarted, and the loop rereads the stored one.
                if (lifecycle.internalScopeRef.compareAndSet(null, newScope)) {
                    newScope.launch(
                        Dispatchers.Main.immediate,
                        block = androidx.lifecycle.j_2(
                            newScope,
                            null,
                        ),
                    )
                    return newScope
                }
            }
        }

        // Scales fg's own alpha by the factor, then composites the result over bg. Example: fg
        // alpha 200 and alpha 0.5f give 100, so fg shows at about 39 percent over bg.
        public fun blendAlpha(bg: Int, fg: Int, alpha: Float): Int {
            val fgOpaqueColor: Int =
                ColorUtils.setAlphaComponent(
                    fg,
                    Math.round(
                        Color.alpha(fg) *
                                alpha,
                    ),
                )

            return ColorUtils.compositeColors(
                fgOpaqueColor,
                bg,
            )
        }

        // A Result holding an exception becomes a j5.n_2 built from that exception; any other
        // value, a successful Result included, goes through o_2 with the transform when one is
        // given, or is returned as is. unwrap below turns a j5.n_2 back into Result.failure.
        public fun wrapResult(value: Any?, toMapTransform: ((Any?) -> Any?)?): Any? {
            val holder = (value as? Result<*>)?.exceptionOrNull()

            return if (holder != null) {
                j5.n_2(
                    holder,
                )
            } else {
                if (toMapTransform != null) {
                    o_2(value, toMapTransform)
                } else {
                    value
                }
            }
        }

        // The transform wins over the type checks, and its result must be a CharSequence or null,
        // or the cast throws ClassCastException. Without a transform, null goes to
        // Appendable.append as a null CharSequence, which appends the text null; a Char uses the
        // single-character overload, and anything else is appended via toString.
        @Throws(IOException::class)
        public fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> Any?)?) {
            if (transform != null) {
                appendable.append(transform(element) as CharSequence?)
            } else if (element == null || element is CharSequence) {
                appendable.append(element as CharSequence?)
            } else if (element is Char) {
                appendable.append(element as Char)
            } else {
                appendable.append(element.toString())
            }
        }

        // Fails with IllegalArgumentException; a null lazyMessage becomes the message text null,
        // because Kotlin's toString on a nullable receiver returns that string.
        public fun require(value: Boolean, lazyMessage: Any?) {
            if (!value) {
                throw IllegalArgumentException(lazyMessage.toString())
            }
        }

        // Zero passes and only negative input throws: 0 returns 0, while -1 throws
        // IllegalArgumentException with no message. checkNonNegativeWithMessage below behaves the
        // same but carries message.
        public fun checkNonNegative(number: Int): Int {
            if (number < 0)
                throw IllegalArgumentException()

            return number
        }

        public fun checkNonNegativeWithMessage(number: Int, message: String): Int {
            if (number < 0)
                throw IllegalArgumentException(message)

            return number
        }

        // Throws NullPointerException, not IllegalArgumentException, and returns the value as
        // non-null Any so callers can use it without another check.
        public fun requireNotNull(value: Any?, lazyMessage: Any?): Any {
            if (value == null) {
                throw NullPointerException(lazyMessage.toString())
            } else {
                return value
            }
        }

        // factor works on the 0 to 255 scale, and integer division truncates. Example: alpha 200
        // and factor 128 give 25600 / 255 = 100.
        public fun scaleAlpha(color: Int, factor: Int): Int {
            val alpha = (android.graphics.Color.alpha(color) * factor) / 255
            return ColorUtils.setAlphaComponent(color, alpha)
        }

        // Same shape as require, but it reports a bad state with IllegalStateException.
        public fun checkState(value: Boolean, lazyMessage: String) {
            if (!value) {
                throw IllegalStateException(lazyMessage)
            }
        }

        // resultContinuation isn't read. Only whether result is a j5.n_2 decides: if so, a failure
        // is built from its a field; otherwise result, null included, is wrapped unchanged as
        // success.
        public fun unwrap(result: Any?, resultContinuation: kotlin.coroutines.Continuation<*>?): Result<Any?> {
            return if (result is j5.n_2) {
                Result.failure((result as j5.n_2).a)
            } else {
                Result.success(result)
            }
        }

        public fun resumeWithException(continuation: Continuation<*>, e: Throwable): Unit {
            continuation.resumeWith(Result.failure(e))
            throw e
        }

        // The differences are widened to Double before hypot, which avoids intermediate overflow.
        // Example: (0,0) to (3,4) gives 5.0.
        public fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = (x2 - x1).toDouble()
            val dy = (y2 - y1).toDouble()

            val distance = Math.hypot(dx, dy)
            return distance.toFloat()
        }

        // Ties round toward positive infinity, so 2.5f gives 3 and -2.5f gives -2. NaN throws
        // IllegalArgumentException, and values beyond the Int range clamp to Int.MAX_VALUE or
        // Int.MIN_VALUE.
        public fun roundToInt(value: Float): Int {
            return value.roundToInt()
        }

        @JvmStatic
        public fun findNavController(fragment: Fragment): NavController {
            // Throws IllegalStateException when no NavController can be found for the fragment.
            return NavHostFragment.
                findNavController(fragment)
        }

        fun getThemeAttrData(context: Context, resourceId: Int, defaultValue: Int): Int {
            // Returns the raw data field of the resolved TypedValue, or defaultValue when the
            // attribute isn't in the theme.
            return MaterialAttributes.resolve(
                context,
                resourceId,
            )?.data ?: defaultValue
        }

        // For a primitive-backed class the two helpers differ: Int::class gives the primitive int
        // class here, while getJavaObjectType below gives java.lang.Integer.
        fun <T : Any> getJavaClass(kClass: KClass<T>): Class<T> {
            return (kClass as KClass<*>).java as Class<T>
        }

        fun <T : Any> getJavaObjectType(kClass: KClass<T>): Class<T> {
            return (kClass as KClass<*>).javaObjectType as Class<T>
        }

        val completingAlreadyState = r_2("COMPLETING_ALREADY", 5)
        val completingWaitingChildrenState = r_2("COMPLETING_WAITING_CHILDREN", 5)
        val completingRetryState = r_2("COMPLETING_RETRY", 5)
        val tooLateToCancelState = r_2("TOO_LATE_TO_CANCEL", 5)
        val sealedState = r_2("SEALED", 5)

        val emptyFalseState = l0_2(false)
        val emptyTrueState = l0_2(true)

        // These live in the companion, so the reflective lookup runs once per process for all
        // instances. viewFlagsField stays null if the lookup failed, and the true flag stops any
        // retry.
        var viewFlagsFetched = false
        var viewFlagsField: Field? = null

        // Linear interpolation: fraction 0 gives start, 1 gives stop, and 0.25 between 0 and 8
        // gives 2. Fractions outside 0 to 1 extrapolate.
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1.0f - fraction) * start
        }
    }

    public open fun transformMatrixToGlobal(view: View, matrix: Matrix): Unit {
        throw NullPointerException()
    }

    public open fun transformMatrixToLocal(view: View, matrix: Matrix): Unit {
        throw NullPointerException()
    }

    public open fun resetTransform(view: View): Unit {
        throw NullPointerException()
    }

    /**
     * Each call returns a fresh, empty ArrayDeque, so callers never share one.
     */
    public override fun m(): Any {
        return ArrayDeque<Any>()
    }

    public open fun getTransitionAlpha(view: View): Float {
        throw NullPointerException()
    }

    public open fun saveNonMatrixTransform(view: View): Unit {
        throw NullPointerException()
    }

    public open fun setLeftTopRightBottom(view: View, left: Int, top: Int, right: Int, bottom: Int): Unit {
        throw NullPointerException()
    }

    public open fun setTransitionAlpha(view: View, alpha: Float): Unit {
        throw NullPointerException()
    }

    public open fun setTransitionVisibility(view: View, visibility: Int): Unit {
        // The flag is set even when getDeclaredField fails, so a missing field is looked up only
        // once and later calls do nothing.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.
                    getDeclaredField("mViewFlags").
                    apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
            viewFlagsField?.let { field ->
                try {
                    // Example: flags 0x0D with visibility 0x08 become 0x01 after masking, then
                    // 0x09. An IllegalAccessException leaves the view unchanged.
                    val flags = field.getInt(view)
                    // Clear the visibility bits before applying the new value
                    field.setInt(view, (flags and ((0xc).inv())) or visibility)
                } catch (ignore: IllegalAccessException) { }
            }

    }
}
