/*
 * Builds a Moshi with only its built-in adapters and creates a new RedditHtml on every call; the
 * component caches both.
 */
package xyz.elritix.live_for_reddit.di

import com.squareup.inject.assisted.dagger2.AssistedModule
import com.squareup.moshi.Moshi
import xyz.elritix.reddithtml.RedditHtml

@AssistedModule
abstract class AppModule {

    companion object {
        fun moshi(): Moshi {
            return Moshi.Builder()
                .build()
        }

        fun redditHtml(): RedditHtml {
            return RedditHtml()
        }
    }
}
