/*
 * Walks the menu screens of the running app, namely the privacy policy, main menu, games list and
 * settings, checking the texts shown, where each button navigates or which link it opens, and what
 * lands in shared preferences. Each test starts at the splash and jumps to the screen under test
 * through the NavController. Vibration is checked through the haptic feedback Robolectric records
 * on a view.
 */
package com.elvarex.ritluck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ads.ClickHandler;

public class MenuScreensTest extends AppTestBase {
    private MainActivity openFromSplash(int destination) {
        MainActivity activity = start();
        nav().navigate(destination);
        idle();
        return activity;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE; the file name is the one ClickHandler uses, so the tests read
        // the app's own flags.
        return RuntimeEnvironment.getApplication().getSharedPreferences(ClickHandler.PREFERENCES_NAME, 0);
    }

    private void click(int id) {
        // The view is looked up anew on each click because the screen changes between clicks; idle
        // then lets the navigation finish.
        controller.get().findViewById(id).performClick();
        idle();
    }

    @Test
    public void privacyPolicyShowsItsTextsAndYesStoresBothFlags() {
        MainActivity activity = openFromSplash(R.id.privacyPolicyFragment);
        TextView title = activity.findViewById(R.id.privacy_policy_and_terms);
        TextView accept = activity.findViewById(R.id.accept);
        assertEquals("This is a fake value", ((TextView) activity.findViewById(R.id.some_text)).getText().toString());
        // A non-null shader shows that the title and the accept text are painted with a shader,
        // not a plain colour.
        assertNotNull(title.getPaint().getShader());
        assertNotNull(accept.getPaint().getShader());

        click(R.id.privacy_policy_button);
        // getNextStartedActivity returns the intent the click fired, so the link is read without
        // opening anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://policy.example/privacy", intent.getDataString());

        // One click on yes stores both the yes flag and the accept flag, then moves to the main
        // menu.
        click(R.id.yes_button);
        assertTrue(prefs().getBoolean(activity.getString(R.string.yes_pressed_key), false));
        assertTrue(prefs().getBoolean(activity.getString(R.string.accept_pressed_key), false));
        assertEquals(R.id.mainFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void mainMenuButtonsLeadWhereTheySay() {
        MainActivity activity = openFromSplash(R.id.mainFragment);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.element).getVisibility());

        click(R.id.example_pl);
        assertEquals("https://site.example/view/app-page", shadowOf(activity).getNextStartedActivity().getDataString());

        click(R.id.something);
        assertEquals(R.id.gamesFragment, nav().getCurrentDestination().getId());
        nav().popBackStack();
        idle();
        click(R.id.nothind);
        assertEquals(R.id.settingsFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void gamesMenuOpensEachGameWithItsBetsOnScreenAndGoesBack() {
        openFromSplash(R.id.mainFragment);
        nav().navigate(R.id.gamesFragment);
        idle();
        // Each pair is a button id and the destination it must open.
        int[][] buttons = {
                {R.id.UnexpectedStatesettings, R.id.settingsFragment},
                {R.id.ritluck_first, R.id.firstReelFragment},
                {R.id.ritluck_second, R.id.secondReelFragment},
                {R.id.ritluck_flash_1, R.id.wheelFragment},
                {R.id.ritluck_flash_2, R.id.mineSweeperFragment},
                {R.id.ritluck_slot_1, R.id.fifthFragment},
        };
        int screensWithBets = 0;
        for (int[] button : buttons) {
            click(button[0]);
            assertEquals(button[1], nav().getCurrentDestination().getId());
            // Only screens whose layout has wheel_spin_500 are counted; on them the 500 bet must
            // fit inside its row.
            View bet500 = controller.get().findViewById(R.id.wheel_spin_500);
            if (bet500 != null) {
                View row = (View) bet500.getParent();
                // getRight is measured in the parent's coordinates, so comparing it with the row's
                // width checks that the button is not cut off.
                assertTrue(bet500.getRight() <= row.getWidth());
                screensWithBets++;
            }
            nav().popBackStack();
            idle();
        }
        // Exactly three of the six screens show bet buttons.
        assertEquals(3, screensWithBets);
        click(R.id.unexpectedStateback);
        assertEquals(R.id.mainFragment, nav().getCurrentDestination().getId());
    }

    @Test
    public void settingsTurnsVibrationOffForLaterClicks() {
        MainActivity activity = openFromSplash(R.id.mainFragment);
        View play = activity.findViewById(R.id.something);
        play.performClick();
        idle();
        // With vibration on, as it starts, the click records a LONG_PRESS haptic.
        assertEquals(android.view.HapticFeedbackConstants.LONG_PRESS, shadowOf(play).lastHapticFeedbackPerformed());

        nav().popBackStack();
        idle();
        click(R.id.nothind);
        CompoundButton vibration = activity.findViewById(R.id.vibration_switch);
        // The switch starts checked, and one click stores false under the vibration key at once,
        // with no separate save.
        assertTrue(vibration.isChecked());
        vibration.performClick();
        assertFalse(prefs().getBoolean(activity.getString(R.string.vibration_key), true));
        click(R.id.back);
        assertEquals(R.id.mainFragment, nav().getCurrentDestination().getId());

        View site = activity.findViewById(R.id.example_pl);
        site.performClick();
        idle();
        // -1 means no haptic was recorded, so the setting holds for later clicks on other screens,
        // while the link itself still opens.
        assertEquals(-1, shadowOf(site).lastHapticFeedbackPerformed());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
