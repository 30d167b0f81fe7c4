/*
 * Hosts the app's navigation and applies the theme stored in a preference, both at startup and
 * whenever the preference changes later. It gets the AccountsViewModel through a factory backed by
 * the injector, shows the ViewModel's toast events and opens the account switcher dialog when the
 * ViewModel asks for it. The theme subscription lives in a CompositeDisposable that is cleared in
 * onDestroy.
 */
package xyz.elritix.live_for_reddit.ui

import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.f2prateek.rx.preferences2.Preference

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.di.DaggerAppComponent
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.ui.accountswitcher.AccountSwitcherFragment
import xyz.elritix.live_for_reddit.ui.common.EventObserver

class MainActivity : AppCompatActivity() {

    /**
     * Injector.get() must return a DaggerAppComponent for this cast to work. If the preference has
     * never been set, it falls back to the default theme string.
     */
    private val appThemePref: Preference<String> = (Injector.get() as DaggerAppComponent).let { component ->
        component.rxSharedPreferencesProvider.get()
            .getString("pref_app_theme", component.appContext.getString(R.string.pref_theme_default))
    }
    private val disposables = CompositeDisposable()
    private lateinit var accountsViewModel: AccountsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The night mode is set before setContentView so the layout inflates with the chosen
        // theme.
        val prefValue = appThemePref.get()
        changeApplicationTheme(prefValue)
        setContentView(R.layout.activity_main)
        // The factory runs only when this activity's ViewModelStore has no AccountsViewModel yet,
        // so the same instance survives configuration changes.
        accountsViewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                Injector.get().accountsViewModel() as T
        }).get(AccountsViewModel::class.java)
        accountsViewModel.toastEvent.observe(this, EventObserver { Toast.makeText(this, it, Toast.LENGTH_LONG).show() })
        accountsViewModel.openAccountSwitcherEvent.observe(this, EventObserver { openAccountSwitcher() })

        // The skip(1) drops the current value that asObservable emits on subscribe, because
        // onCreate has already applied it.
        appThemePref.asObservable()
            .skip(1)
            .subscribe{
                changeApplicationTheme(it)
            }.addTo(disposables)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * A name that matches none of the three strings, null included, leaves the night mode
     * unchanged. The default theme follows the system setting on Android Q and later, and follows
     * battery saver on older versions.
     */
    private fun changeApplicationTheme(themeName: String?) {
        when (themeName) {
            getString(R.string.pref_theme_dark) -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            getString(R.string.pref_theme_light) -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            getString(R.string.pref_theme_default) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                else
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            }
        }
    }

    private fun openAccountSwitcher() {
        AccountSwitcherFragment().show(supportFragmentManager, AccountSwitcherFragment::class.java.simpleName)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Falls back to the superclass when the nav controller has no destination to go up to.
        return findNavController(R.id.nav_host_fragment_container).navigateUp()|| super.onSupportNavigateUp()
    }
}
