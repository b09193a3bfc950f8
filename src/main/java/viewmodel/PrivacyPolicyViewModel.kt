package viewmodel

import androidx.lifecycle.ViewModel

/**
 * The privacy policy screen's view model; the screen keeps no state in it.
 */
class PrivacyPolicyViewModel : ViewModel()
