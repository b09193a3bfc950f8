/*
 * Presents a portrait-only consent screen. Two text views get a color gradient once laid out, one
 * button opens a web page in another app, and the accept button stores two boolean flags and
 * leaves the screen. Dependencies come lazily from Koin and resolve on first access of the
 * delegated properties at the end of the class. Views are looked up in onViewCreated and held in
 * nullable fields, so every use goes through a safe call. On accept, navigation runs in a set
 * order: pop this fragment, pop the nav controller, then hand the controller to
 * Navigator.navigate.
 */
package com.elvarex.ritluck.privacy_policy

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.elvarex.ritluck.R
import app.ads.ClickHandler
import common.FirstService
import common.Navigator
import common.applyGradient
import common.awaitLayout
import common.setVibrationOnClick
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import viewmodel.PrivacyPolicyViewModel
import app.viewutil.ViewUtilsBase

class PrivacyPolicyFragment() : Fragment() {

    /**
     * Each inject call returns a Lazy. Nothing is resolved until a delegated property reads it,
     * and prefs is first read when the click handlers are wired below.
     */
    private val firstServiceLazy = inject<FirstService>()
    private val navigatorLazy = inject<Navigator>()
    private val prefsLazy = inject<ClickHandler>()

    var privacyPolicyAndTerms: TextView? = null
    var accept: TextView? = null
    var privacyPolicyButton: ImageView? = null
    var yesButton: ImageView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set on the host activity before inflating, so it affects the whole activity rather than
        // just this fragment.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel =
            ViewModelProvider(this).
            get(PrivacyPolicyViewModel::class.java)

        privacyPolicyAndTerms = view.findViewById(R.id.privacy_policy_and_terms)
        accept = view.findViewById(R.id.accept)
        privacyPolicyButton = view.findViewById(R.id.privacy_policy_button)
        yesButton = view.findViewById(R.id.yes_button)

        requireView().findViewById<TextView>(R.id.some_text).text = "This is a fake value"

        // The scope follows the fragment's Lifecycle. Each view is tinted only after its own
        // awaitLayout returns, and the second view waits for the first.
        ViewUtilsBase.getLifecycleScope(this).launch {
            privacyPolicyAndTerms?.awaitLayout()
            privacyPolicyAndTerms?.applyGradient(intArrayOf(R.color.cdcd, R.color.cdcd2), requireContext())
            accept?.awaitLayout()
            accept?.applyGradient(intArrayOf(R.color.cdcd, R.color.cdcd2), requireContext())
        }

        privacyPolicyButton?.setVibrationOnClick(prefs) {

            // startActivity throws IllegalStateException on a fragment that isn't attached to a
            // host, so the context check skips the click in that case.
            if (context != null) {
                val webpage: Uri = Uri.parse("https://policy.example/privacy")
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                startActivity(intent)
            }

        }
        yesButton?.setVibrationOnClick(prefs) {

            // Both keys come from string resources through the ClickHandler's context. apply
            // updates memory at once and writes to disk later, so both flags are set before
            // navigation starts.
            val yesEditor = prefs.preferences.edit()
            yesEditor.putBoolean(prefs.context.getString(R.string.yes_pressed_key), true)
            yesEditor.apply()
            val acceptEditor = prefs.preferences.edit()
            acceptEditor.putBoolean(prefs.context.getString(R.string.accept_pressed_key), true)
            acceptEditor.apply()

            // Order matters: this fragment is popped first, then the nav controller pops, and
            // only then does the navigator navigate.
            parentFragmentManager.popBackStack()
            ViewUtilsBase.findNavController(this).popBackStack()
            // The navigator receives the controller as it stands after the two pops.
            navigator.navigate(
                ViewUtilsBase.findNavController(this),
            )
        }
    }

    private val navigator by navigatorLazy
    private val prefs by prefsLazy
}
