/*
 * Hosts a bottom navigation bar and swaps one of three child screens into a single container. On
 * first creation, it also opens a live thread when the activity was started with shared text that
 * holds a Reddit URL. Tab selection replaces the child fragment without adding it to the back
 * stack, so Back does not step through tabs. On a restore, the child fragment manager is relied on
 * to bring back the child that was showing.
 */
package xyz.elritix.live_for_reddit.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.ui.gamethreads.GamethreadsFragment
import xyz.elritix.live_for_reddit.ui.history.HistoryFragment
import xyz.elritix.live_for_reddit.ui.subreddits.SubredditContainerFragment
import xyz.elritix.live_for_reddit.utils.RedditUtils
import xyz.elritix.live_for_reddit.utils.Utils

class HomeFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().run {
            // Reads text shared into the activity, on first creation only, so a restored home screen
            // does not open it again. Only the first URL found in it is used.
            val text = intent.getStringExtra(Intent.EXTRA_TEXT)?.takeIf { savedInstanceState == null }
            val url = text?.let { Utils.getUrlsFromText(it) }?.firstOrNull()
            // The thread title is passed as an empty string because a shared link carries only the
            // id.
            url?.let { u ->
                RedditUtils.getIdFromUrl(u)?.let {
                    HomeFragmentDirections.actionHomeFragmentToLiveThreadFragment(
                        it,
                        ""
                    ).apply {
                        try {
                            this@HomeFragment.findNavController().navigate(this)
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                } ?: Toast.makeText(
                    requireContext(),
                    "Invalid Reddit URL",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            // Gamethreads is the default tab on first creation. After a restore, the existing
            // child is kept, and its absence fails fast with IllegalStateException.
            if (savedInstanceState == null) {
                replaceFragment(GamethreadsFragment())
            } else {
                childFragmentManager.findFragmentById(R.id.home_screen_container) as? HomeScreenFragment
                    ?: error("Expected a HomeScreenFragment, but none was found")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.home_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listeners are set in onViewCreated because they need the inflated R.id.home_nav
        // view.
        requireView().findViewById<BottomNavigationView>(R.id.home_nav)
            .setOnNavigationItemSelectedListener { handleNavSelect(it) }

        requireView().findViewById<BottomNavigationView>(R.id.home_nav)
            .setOnNavigationItemReselectedListener { handleNavReselect() }
    }

    /**
     * Returning true tells the bar to mark the tapped item as selected, and an unexpected menu id
     * throws.
     */
    private fun handleNavSelect(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.nav_item_subreddits -> replaceFragment(SubredditContainerFragment())
            R.id.nav_item_gamethreads -> replaceFragment(GamethreadsFragment())
            R.id.nav_item_history -> replaceFragment(HistoryFragment())
            else -> throw IllegalArgumentException("Unknown navigation item selected")
        }.let { true }

    /**
     * The type bound allows only fragments that also implement HomeScreenFragment into the home
     * container.
     */
    private fun <F> replaceFragment(fragment: F)
            where F : Fragment, F : HomeScreenFragment {

        // The fade animations apply to enter and exit only, and the pop animations are 0. Commit
        // is asynchronous, so the swap happens on a later frame.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out, 0, 0
            )
            .replace(R.id.home_screen_container, fragment)
            .commit()
    }

    /**
     * An empty handler means tapping the current tab does not rebuild it.
     */
    private fun handleNavReselect() {}
}
