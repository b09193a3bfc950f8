/*
 * Runs the splash screen: its progress bar fills until the start button shows, and start leads to
 * the privacy policy or, once that was accepted, to the main menu. The ad tests route the app's
 * HTTP client to a local AdBackend and check that an ad is fetched, shown, stored in preferences
 * and opens its link. They also check that a stored ad is reused without a backend request, and
 * that a closed backend leaves the splash working with the ad hidden.
 */
package com.elvarex.ritluck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.elvarex.ritluck.splash.UniqueSplashFragment;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import adbackend.AdBackend;
import app.ads.ClickHandler;

public class SplashTest extends AppTestBase {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ClickHandler.PREFERENCES_NAME, 0);
    }

    private static String key(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void progressFillsThenStartLeadsToPolicyOnAFreshInstall() throws Exception {
        MainActivity activity = start();
        assertEquals(R.id.splashFragment, nav().getCurrentDestination().getId());
        assertTrue(current() instanceof UniqueSplashFragment);
        LinearProgressIndicator bar = activity.findViewById(R.id.customProgressBar);
        View startButton = activity.findViewById(R.id.uniqueStartButton);
        // The start button stays invisible until the loading ends.
        assertEquals(View.INVISIBLE, startButton.getVisibility());
        // After one second of looper time the bar is only partly filled, neither empty nor full.
        advance(1000);
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < bar.getMax());
        // Waits in both looper and real time until the button shows; by then the bar is at its
        // maximum.
        waitUntil(() -> startButton.getVisibility() == View.VISIBLE);
        assertEquals(bar.getMax(), bar.getProgress());

        startButton.performClick();
        idle();
        assertEquals(R.id.privacyPolicyFragment, nav().getCurrentDestination().getId());
        // On a fresh install, start also stores true under ClickHandler.FALLBACK_KEY.
        assertTrue(prefs().getBoolean(ClickHandler.FALLBACK_KEY, false));
        // The splash was popped, so back leaves nothing behind the policy.
        assertNull(nav().getPreviousBackStackEntry());
    }

    @Test
    public void startLeadsToTheMainMenuOnceThePolicyWasAccepted() throws Exception {
        // commit writes at once, so the flag is in place before the splash reads it.
        prefs().edit().putBoolean(key(R.string.yes_pressed_key), true).commit();
        MainActivity activity = start();
        View startButton = activity.findViewById(R.id.uniqueStartButton);
        waitUntil(() -> startButton.getVisibility() == View.VISIBLE);
        startButton.performClick();
        idle();
        assertEquals(R.id.mainFragment, nav().getCurrentDestination().getId());
        // With the policy already accepted, FALLBACK_KEY is never written.
        assertFalse(prefs().contains(ClickHandler.FALLBACK_KEY));
    }

    @Test
    public void adFromTheBackendIsShownStoredAndOpensItsLink() throws Exception {
        // try-with-resources closes the backend even when an assertion fails.
        try (AdBackend backend = new AdBackend()) {
            AdRoutingKt.routeAdsTo(backend);
            MainActivity activity = start();
            View container = activity.findViewById(R.id.bCRFG);
            ImageView image = activity.findViewById(R.id.bIRFG);
            waitUntil(() -> container.getVisibility() == View.VISIBLE);

            // Exactly one navigation request reached the backend.
            assertEquals(1, backend.navigationRequests());
            assertNotNull(image.getDrawable());
            // The ad's image URL and link are stored under ClickHandler's keys for later runs.
            assertEquals(backend.imageUrl(), prefs().getString(ClickHandler.IMAGE_URL_KEY, ""));
            assertEquals(AdBackend.LINK, prefs().getString(ClickHandler.CLICK_URL_KEY, ""));

            image.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(AdBackend.LINK, intent.getDataString());
        }
    }

    @Test
    public void storedAdIsReloadedWithoutAskingTheBackend() throws Exception {
        try (AdBackend backend = new AdBackend()) {
            AdRoutingKt.routeAdsTo(backend);
            // The stored image URL still points at the backend, but the click URL differs from
            // AdBackend.LINK, so the link that opens proves the stored values were used.
            prefs().edit().putString(ClickHandler.IMAGE_URL_KEY, backend.imageUrl())
                    .putString(ClickHandler.CLICK_URL_KEY, "https://stored.example/").commit();
            MainActivity activity = start();
            View container = activity.findViewById(R.id.bCRFG);
            waitUntil(() -> container.getVisibility() == View.VISIBLE);
            // Zero navigation requests: with a stored ad the splash does not ask the backend for
            // one.
            assertEquals(0, backend.navigationRequests());
            activity.findViewById(R.id.bIRFG).performClick();
            assertEquals("https://stored.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void splashWorksWithoutAnAdWhenTheBackendIsDown() throws Exception {
        AdBackend backend = new AdBackend();
        // Closing before routing leaves the client pointed at a port nothing listens on, so every
        // ad request fails.
        backend.close();
        AdRoutingKt.routeAdsTo(backend);
        MainActivity activity = start();
        View startButton = activity.findViewById(R.id.uniqueStartButton);
        waitUntil(() -> startButton.getVisibility() == View.VISIBLE);
        // Without an ad, the container ends up GONE rather than merely invisible.
        assertEquals(View.GONE, activity.findViewById(R.id.bCRFG).getVisibility());
        startButton.performClick();
        idle();
        assertEquals(R.id.privacyPolicyFragment, nav().getCurrentDestination().getId());
    }
}
