/*
 * Application subclass that, on creation, stores itself in a static field, builds the Dagger
 * AppComponent from the application context, and installs an error handler that logs through
 * InstantApps.logE.
 */
package xyz.elritix.live_for_reddit

import android.app.Application
import com.google.android.gms.common.wrappers.InstantApps
import io.reactivex.functions.Consumer
import xyz.elritix.live_for_reddit.di.AppComponent
import xyz.elritix.live_for_reddit.di.DaggerAppComponent

class LiveApp : Application() {
  lateinit var appComponent: AppComponent
  override fun onCreate() {
    super.onCreate()
    INSTANCE = this
    appComponent = DaggerAppComponent.factory().create(applicationContext)

    /**
     * Log all errors passed to the global error handler
     */
    InstantApps.errorHandler = Consumer<Throwable> { error -> InstantApps.logE(this, error) }
  }

  companion object {
    @JvmField
    var INSTANCE: LiveApp? = null

    /**
     * Throws NullPointerException if called before onCreate has set INSTANCE, since the field
     * starts as null.
     */
    fun get(): LiveApp = INSTANCE!!
  }
}
