/*
 * Hosts a WebView login page and drives the sign-in through AuthenticateViewModel. When the view
 * is created it clears stored cookies, configures the WebView, and reports every page start to the
 * view model, which decides when a redirect ends the flow. The fragment then follows two LiveData
 * values: urlToLoad loads or stops the WebView, and authStatus makes PageContent show the web
 * content, a spinner or the error view, or navigates up on success. The WebView is paused and
 * resumed with the fragment, and detached and destroyed when the fragment's view goes away.
 */
package xyz.elritix.live_for_reddit.ui.authenticate

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupActionBarWithNavController

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.di.DaggerAppComponent
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.di.SchedulerModule_IoSchedulerFactory
import xyz.elritix.live_for_reddit.di.SchedulerModule_MainSchedulerFactory
import xyz.elritix.live_for_reddit.reddit.jraw.JrawAuthorizationHelper
import xyz.elritix.live_for_reddit.ui.common.ErrorView
import xyz.elritix.live_for_reddit.ui.common.PageContent

class AuthenticateFragment : Fragment() {
    /**
     * The default factory cannot supply AuthenticateViewModel's constructor argument, so this one
     * builds it by hand. It takes the account helper provider from the app's Dagger component and
     * pairs it with the io and main schedulers inside a JrawAuthorizationHelper.
     */
    val viewModel: AuthenticateViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // This cast throws ClassCastException if Injector.get() returns a component of any
                // other type.
                val appComponent: DaggerAppComponent = Injector.get() as DaggerAppComponent
                // The unchecked cast to T holds because viewModels uses this factory only for
                // AuthenticateViewModel.
                return AuthenticateViewModel(
                    JrawAuthorizationHelper(
                        appComponent.accountHelperProvider.get(),
                        SchedulerModule_IoSchedulerFactory.ioScheduler(),
                        SchedulerModule_MainSchedulerFactory.mainScheduler()
                    )
                ) as T
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_authenticate, container, false)
    }



    override fun onDestroyView() {
        super.onDestroyView()

        // Make sure you remove the WebView from its parent view before doing anything.
        (requireView().findViewById<WebView>(R.id.login_webview))?.let { webView ->
            (webView.parent as ViewGroup).removeView(webView)

            // After destroy() the WebView must not be touched again, so this cleanup happens only
            // while the fragment's view is being torn down.
            webView.apply {
                removeAllViews()
                destroy()
            }
        }
    }

    /**
     * Pausing the WebView with the fragment stops its page work while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        requireView().findViewById<WebView>(R.id.login_webview).onPause()
    }

    override fun onResume() {
        super.onResume()
        // This restores the WebView paused in onPause.
        requireView().findViewById<WebView>(R.id.login_webview).onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val compatActivity = requireActivity() as AppCompatActivity
        compatActivity.setSupportActionBar(compatActivity.findViewById<Toolbar>(R.id.add_user_toolbar))
        // This binds the toolbar's title and up arrow to the navigation graph, so the up arrow
        // leaves this screen.
        compatActivity.setupActionBarWithNavController((findNavController()))

        val webView: WebView = requireView().findViewById(R.id.login_webview)

        // Initialize the CookieManager
        val cookieManager = CookieManager.getInstance()

        // If the version is Lollipop or higher, clear and flush directly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Wiping every cookie means a site session from an earlier login is not reused, and
            // the login page starts signed out.
            cookieManager.removeAllCookies(null)
            cookieManager.removeSessionCookies(null)
            cookieManager.flush()
        }
        // Otherwise, use the deprecated clearing method
        else {
            // Before Lollipop, cookie changes go through CookieSyncManager, and sync() writes the
            // removals to storage.
            val cookieSyncMngr = CookieSyncManager.createInstance(requireContext())
            cookieSyncMngr.startSync()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncMngr.stopSync()
            cookieSyncMngr.sync()
        }


        // DOM storage is turned on for the login page. Pinch zoom stays available while the
        // on-screen zoom buttons are hidden.
        webView.settings.apply {
            domStorageEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }

        webView.webChromeClient = object : WebChromeClient() {
            // WebChromeClient reports progress as 0 to 100, and the value goes straight into the
            // bar.
            override fun onProgressChanged(view: WebView, progress: Int) {
                requireView().findViewById<ProgressBar>(R.id.webview_progress).progress = progress
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                requireView().findViewById<ProgressBar>(R.id.webview_progress).visibility =
                    View.GONE
            }

            // Each page start, including every redirect, is passed to the view model, which checks
            // for the final redirect URL and starts the token exchange there. A null URL is
            // ignored.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                if (url == null) return

                viewModel.onPageStarted(url)

                requireView().findViewById<ProgressBar>(R.id.webview_progress).visibility =
                    View.VISIBLE
                // start the bar with a small initial progress
                requireView().findViewById<ProgressBar>(R.id.webview_progress).progress = 5
            }
        }

        requireView().findViewById<ErrorView>(R.id.error_view).setOnRetryClickListener {
            viewModel.onErrorRetryEvent()
        }

        // A null here means the view model has taken over at the final redirect. Loading is
        // stopped instead of letting the WebView fetch that target.
        viewModel.urlToLoad.observe(viewLifecycleOwner) { urlToLoad ->
            if (urlToLoad == null) {
                requireView().findViewById<WebView>(R.id.login_webview).stopLoading()
            } else {
                requireView().findViewById<WebView>(R.id.login_webview).loadUrl(urlToLoad)
            }
        }

        // Each status value picks what PageContent shows. Success shows a toast and leaves the
        // screen instead.
        viewModel.authStatus.observe(viewLifecycleOwner) { status ->
            if (status == AuthenticateViewModel.AuthorizationStatus.PreAuth) {
                // pre auth state
                requireView().findViewById<PageContent>(R.id.page_content)
                    .show(requireView().findViewById<FrameLayout>(R.id.webview_content))
            } else if (status == AuthenticateViewModel.AuthorizationStatus.InFlight) {
                // in progress state, show a generic spinner rather than webview-specific progress
                requireView().findViewById<PageContent>(R.id.page_content)
                    .show(requireView().findViewById<ProgressBar>(R.id.main_spinner))
            } else if (status == AuthenticateViewModel.AuthorizationStatus.Success) {
                // success, navigate back
                Toast.makeText(context, "Login successful", Toast.LENGTH_SHORT).show()
                // Any IllegalArgumentException from navigateUp is printed and swallowed so this
                // observer does not crash the app.
                try{
                    findNavController().navigateUp()
                }catch (e: IllegalArgumentException){
                    e.printStackTrace()
                }
            } else if (status is AuthenticateViewModel.AuthorizationStatus.Failure) {
                // an error occurred
                requireView().findViewById<ErrorView>(R.id.error_view)
                    .setError(status.message)

                // The message is set before the error view is shown. Its retry button calls
                // onErrorRetryEvent, which returns to PreAuth and reloads the authorization URL.
                requireView().findViewById<PageContent>(R.id.page_content)
                    .show(requireView().findViewById<ErrorView>(R.id.error_view))
            }
        }
    }
}
