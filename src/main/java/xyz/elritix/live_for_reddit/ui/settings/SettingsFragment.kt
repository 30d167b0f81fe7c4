package xyz.elritix.live_for_reddit.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import xyz.elritix.live_for_reddit.R

/**
 * The settings screen: theme, comment polling rate and a link to About, kept in the default shared preferences.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        findPreference<Preference>("pref_about")?.setOnPreferenceClickListener {
            findNavController().navigate(R.id.action_settingsFragment_to_aboutContainerFragment)
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen brings its own toolbar, as every screen of the app does.
        val toolbar = Toolbar(requireContext()).apply { title = "Settings" }
        (view as LinearLayout).addView(toolbar, 0)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.setupActionBarWithNavController(findNavController())
    }
}
