package xyz.elritix.live_for_reddit.di

import android.content.Context
import xyz.elritix.live_for_reddit.ui.AccountsViewModel
import xyz.elritix.live_for_reddit.ui.gamethreads.GamethreadsViewModel

/**
 * The accessors that callers reach through Injector; DaggerAppComponent implements it and holds the rest.
 */
interface AppComponent {
  fun accountsViewModel(): AccountsViewModel
  fun gamethreadsViewModel(): GamethreadsViewModel

  interface Factory {
    fun create(context: Context): AppComponent
  }
}
