/*
 * Checks the companion helpers of ViewUtilsBase, namely colour arithmetic, result wrapping and
 * unwrapping, argument checks, maths and string building and theme attribute lookups, plus the
 * instance methods for visibility and the fragment lifecycle scope. Tests that need a theme, an
 * activity or a fragment use RuntimeEnvironment or AppTestBase.start. The last test follows a
 * scope from its launch on the main looper to its cancellation once the fragment leaves the
 * screen.
 */
package app.viewutil

import android.os.Looper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.elvarex.ritluck.AppTestBase
import com.elvarex.ritluck.R
import j5.n_2
import j5.o_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class ViewUtilsBaseTest : AppTestBase() {
    private val helpers = ViewUtilsBase.Companion

    @Test
    fun colourHelpersBlendAndScaleAlpha() {
        // Blending black and white at 0.5 gives 0x80 per colour channel, the midpoint 127.5
        // rounded up, with alpha staying 0xFF.
        assertEquals(0xFF808080.toInt(), helpers.blendAlpha(0xFF000000.toInt(), 0xFFFFFFFF.toInt(), 0.5f))
        // Alpha is scaled by factor/255: 0x64 (100) at 128 gives 100 * 128 / 255, about 50.2, so
        // 0x32; at 255 it is unchanged.
        assertEquals(0x32FFFFFF, helpers.scaleAlpha(0x64FFFFFF, 128))
        assertEquals(0x64FFFFFF, helpers.scaleAlpha(0x64FFFFFF, 255))
    }

    @Test
    fun resultsAreWrappedAndUnwrapped() {
        val cause = IllegalStateException("boom")
        // A failed Result is wrapped in n_2 holding the cause in a; a plain value with no
        // transform passes through as is, and with a transform it is wrapped in o_2.
        val failed = helpers.wrapResult(Result.failure<Int>(cause), null) as n_2
        assertSame(cause, failed.a)
        assertEquals(5, helpers.wrapResult(5, null))
        val transform: (Any?) -> Any? = { it }
        assertSame(transform, (helpers.wrapResult(5, transform) as o_2).onCancellation)
        // unwrap turns the n_2 back into a failed Result with the same cause, and null into a
        // successful null.
        assertEquals(Result.failure<Any?>(cause), helpers.unwrap(failed, null))
        assertEquals(Result.success<Any?>(null), helpers.unwrap(null, null))
    }

    @Test
    fun checksThrowWithTheirMessages() {
        // A false require with a null message throws IllegalArgumentException whose message is the
        // text "null".
        assertEquals("null", assertThrows(IllegalArgumentException::class.java) { helpers.require(false, null) }.message)
        helpers.require(true, "unused")
        assertEquals(0, helpers.checkNonNegative(0))
        assertThrows(IllegalArgumentException::class.java) { helpers.checkNonNegative(-1) }
        assertEquals("n", assertThrows(IllegalArgumentException::class.java) { helpers.checkNonNegativeWithMessage(-1, "n") }.message)
        assertEquals("m", assertThrows(NullPointerException::class.java) { helpers.requireNotNull(null, "m") }.message)
        assertEquals("s", assertThrows(IllegalStateException::class.java) { helpers.checkState(false, "s") }.message)
        var resumed: Result<Any?>? = null
        val continuation = object : Continuation<Any?> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Any?>) {
                resumed = result
            }
        }
        val cause = RuntimeException("r")
        // resumeWithException both resumes the continuation with the failure and rethrows the same
        // exception object.
        assertSame(cause, assertThrows(RuntimeException::class.java) { helpers.resumeWithException(continuation, cause) })
        assertSame(cause, resumed!!.exceptionOrNull())
    }

    @Test
    fun numbersAndTextAreComputed() {
        // A 3-4-5 triangle: the distance from (0, 0) to (3, 4) is 5.
        assertEquals(5f, helpers.distance(0f, 0f, 3f, 4f), 0f)
        assertEquals(12.5f, helpers.lerp(10f, 20f, 0.25f), 0f)
        // lerp does not clamp the fraction: 10 + (20 - 10) * 1.5 = 25, just as 0.25 gives 12.5.
        assertEquals(25f, helpers.lerp(10f, 20f, 1.5f), 0f)
        assertEquals(3, helpers.roundToInt(2.5f))
        val text = StringBuilder()
        helpers.appendElement(text, 'c', null)
        helpers.appendElement(text, null, null)
        helpers.appendElement(text, 7, null)
        // Chars and null are written directly, other values as text unless a transform is given,
        // giving "c", "null", "7" and "<7>" in turn.
        helpers.appendElement(text, 7) { "<$it>" }
        assertEquals("cnull7<7>", text.toString())
        // getJavaClass gives the primitive int class, while getJavaObjectType gives the boxed
        // Integer.
        assertSame(Int::class.javaPrimitiveType, helpers.getJavaClass(Int::class))
        assertSame(Integer::class.java, helpers.getJavaObjectType(Int::class))
    }

    @Test
    fun themeAttributesResolveAgainstTheTheme() {
        val themed = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Ritluck)
        // colorPrimary resolves from Theme_Ritluck to 0xFF6200EE; an attribute the theme leaves
        // unset returns the default 7 here, while resolveColorAttr throws for it.
        assertEquals(0xFF6200EE.toInt(), helpers.getThemeAttrData(themed, com.google.android.material.R.attr.colorPrimary, 7))
        assertEquals(7, helpers.getThemeAttrData(themed, R.attr.destination, 7))
        val view = View(themed)
        assertEquals(0xFF6200EE.toInt(), helpers.resolveColorAttr(view, com.google.android.material.R.attr.colorPrimary))
        assertThrows(IllegalArgumentException::class.java) { helpers.resolveColorAttr(view, R.attr.destination) }
    }

    @Test
    fun visibilityIsSetThroughTheViewFlagsAndTransformsThrow() {
        val base = ViewUtilsBase()
        val view = View(RuntimeEnvironment.getApplication())
        // Both directions are checked, INVISIBLE and back to VISIBLE, as read from
        // view.visibility.
        base.setTransitionVisibility(view, View.INVISIBLE)
        assertEquals(View.INVISIBLE, view.visibility)
        base.setTransitionVisibility(view, View.VISIBLE)
        assertEquals(View.VISIBLE, view.visibility)
        // m returns a new ArrayDeque on every call, so callers never share one.
        assertNotSame(base.m(), base.m())
        assertTrue(base.m() is java.util.ArrayDeque<*>)
        // On a plain view, getTransitionAlpha throws NullPointerException.
        assertThrows(NullPointerException::class.java) { base.getTransitionAlpha(view) }
    }

    @Test
    fun lifecycleScopeIsSharedRunsOnTheMainThreadAndEndsWithTheFragment() {
        start()
        val fragment: Fragment = current()
        val scope = ViewUtilsBase.getLifecycleScope(fragment)
        // A second call for the same fragment returns the same scope.
        assertSame(scope, ViewUtilsBase.getLifecycleScope(fragment))
        var thread: Thread? = null
        scope.launch { thread = Thread.currentThread() }
        // The launched coroutine only runs once idle drains the paused main looper, and it runs on
        // that looper's thread.
        idle()
        assertSame(Looper.getMainLooper().thread, thread)

        // Popping the fragment and moving to the main menu ends its lifecycle, and the scope's Job
        // is then cancelled.
        nav().popBackStack()
        nav().navigate(R.id.mainFragment)
        idle()
        assertTrue(scope.coroutineContext[Job]!!.isCancelled)
    }
}
