/*
 * Hands out the AppComponent held by the LiveApp instance that LiveApp.get() returns.
 */
package xyz.elritix.live_for_reddit.di

import xyz.elritix.live_for_reddit.LiveApp

class Injector {
    companion object {
        fun get(): AppComponent {
            return LiveApp.get().appComponent
        }
    }
}
