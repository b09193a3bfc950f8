/*
 * Base for Robolectric tests that run MainActivity. start builds and resumes the activity and
 * drains the main looper, nav and current reach the nav host's controller and the fragment on
 * screen, and idle, advance and waitUntil move the paused looper on. Teardown closes the activity
 * and clears the Glide and Koin globals so the next test's App can set them up anew.
 */
package com.elvarex.ritluck;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import di.KoinGlobal;

/**
 * Robolectric starts App (and so Koin) for every test in one JVM: each test ends by stopping the
 * Koin it started. Helpers reach the activity's NavController and move the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;

    @After
    public void stopKoin() {
        // controller stays null in tests that never called start, so closing is skipped for them.
        if (controller != null) {
            controller.close();
        }
        // Glide and Koin live for the whole JVM; clearing both, and KoinGlobal.koinApplication,
        // keeps one test's state from reaching the next.
        Glide.tearDown();
        GlobalContext.INSTANCE.stopKoin();
        KoinGlobal.koinApplication = null;
    }

    protected MainActivity start() {
        // setup takes the activity through create, start and resume; idle then runs work it
        // posted, such as the first navigation.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    protected NavController nav() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getNavController();
    }

    protected Fragment current() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host);
        // The nav host's primary navigation fragment is the destination currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected static void idle() {
        // Runs every task already due on the paused main looper without moving its clock.
        shadowOf(getMainLooper()).idle();
    }

    protected static void advance(long millis) {
        // Moves the looper clock on by millis and runs the tasks that fall due in that span.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds: HTTP calls and Glide's decoding run on their
     * own threads and deliver to the main looper.
     */
    protected static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Stops after 10 seconds of real time without failing; the caller's next assertion reports
        // a condition that never held.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each round moves looper time 10 ms and sleeps 10 ms of real time so that background
            // threads can post their results.
            advance(10);
            Thread.sleep(10);
        }
    }
}
