/*
 * Switches the active Reddit account through jraw's AccountHelper and mirrors each switch into the
 * shared client subject and the users repository. login only asks the helper to switch; the
 * onSwitch callback registered at construction does the publishing, so every switch after
 * construction is seen.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import android.util.Log

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.subjects.BehaviorSubject

import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.oauth.AccountHelper

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.repositories.SharedPrefsUsersRepository
import xyz.elritix.live_for_reddit.data.repositories.UsersRepository
import xyz.elritix.live_for_reddit.reddit.Reddit

class JrawAccountManager(
    private val clientSubject: BehaviorSubject<RedditClient>,
    private val helper: AccountHelper,
    private val usersRepo: UsersRepository,
    private val bgScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : Reddit.AccountManager {

  init {
    helper.onSwitch { client ->
      Log.d("AccountManager", "New Reddit Client: $client")

      clientSubject.onNext(client)
      // Userless clients are recorded as the guest user; other clients must have an authenticated
      // user. usersRepo must be a SharedPrefsUsersRepository at runtime, or the cast throws.
      if (client.authMethod.isUserless) {
        (usersRepo as SharedPrefsUsersRepository)
            .setLastUsedUser(User.GuestUser)
      } else {
        val user = User.NormalUser(client.requireAuthenticatedUser())
        (usersRepo as SharedPrefsUsersRepository)
            .setLastUsedUser(user)
      }
    }
  }

  override fun login(user: User): Completable {
    // The switch runs on bgScheduler, and completion or error is delivered on mainScheduler.
    return Completable.fromAction {
      when (user) {
        is User.GuestUser -> {
          helper.switchToUserless()
        }
        is User.NormalUser -> {
          helper.switchToUser(user.username)
        }
      }
    }
        .subscribeOn(bgScheduler)
        .observeOn(mainScheduler)
  }
}
