/*
 * Each subclass fixes one destination id at construction. navigate hands that id to the
 * NavController the caller passes, so the caller supplies the controller of the screen it is on.
 */
package app.ads

import androidx.navigation.NavController
import com.elvarex.ritluck.R

/**
 * Navigates to one destination of the navigation graph.
 */
open class DestinationNavigator(private val destination: Int) {
    fun navigate(controller: NavController) {
        // NavController.navigate throws IllegalArgumentException when the id cannot be reached
        // from the current destination.
        controller.navigate(destination)
    }
}

/** Splash start button, policy accepted: the main menu. */
class RouteAction : DestinationNavigator(R.id.mainFragment)

/** Splash start button, policy not accepted yet: the privacy policy. */
class FallbackAction : DestinationNavigator(R.id.privacyPolicyFragment)

/** Main menu play: the games menu. */
class PlayNavigator : DestinationNavigator(R.id.gamesFragment)

/**
 * Opens the settingsFragment destination.
 */
class SettingsNavigator : DestinationNavigator(R.id.settingsFragment)

/** The reel game on SommeassScrll. */
class FirstStateNavigator : DestinationNavigator(R.id.firstReelFragment)

/** The reel game on SSyda1. */
class SecondStateNavigator : DestinationNavigator(R.id.secondReelFragment)

/** The fortune wheel. */
class FlashNavigator1 : DestinationNavigator(R.id.wheelFragment)
