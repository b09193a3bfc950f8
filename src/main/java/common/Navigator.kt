package common

import app.ads.DestinationNavigator
import com.elvarex.ritluck.R

/**
 * Privacy policy accepted: the main menu.
 */
class Navigator : DestinationNavigator(R.id.mainFragment)
