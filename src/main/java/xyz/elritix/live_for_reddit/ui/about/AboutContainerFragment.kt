/*
 * Inflates the about layout and, once the view exists, installs the about toolbar as the
 * activity's support action bar and binds it to this fragment's navigation controller, so the
 * bar's title and Up button follow navigation inside the about section.
 */
package xyz.elritix.live_for_reddit.ui.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController

import xyz.elritix.live_for_reddit.R

/**
 * Main fragment for the about section. Sets up the about toolbar and hooks it
 * up to the navigation controller.
 */
class AboutContainerFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Set up toolbar
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppCompatActivity
        // The toolbar is looked up across the whole activity rather than in the given view, and
        // the cast above throws if the host is not an AppCompatActivity.
        val toolbar = activity.findViewById<Toolbar>(R.id.about_toolbar)
        activity.setSupportActionBar(toolbar)
        val navController = findNavController()
        // This must come after setSupportActionBar, because it drives whichever action bar the
        // activity already has.
        activity.setupActionBarWithNavController(navController)
    }

}
