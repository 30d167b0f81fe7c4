/*
 * Derives the current user from one stored username preference. loggedInUserStream maps each
 * stored value through User.fromUsername, getLastUsedUser takes only the first value, and
 * setLastUsedUser writes the value back.
 */
package xyz.elritix.live_for_reddit.data.repositories

import com.f2prateek.rx.preferences2.Preference

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.reddit.RxSharedPrefsTokenStore

class SharedPrefsUsersRepository(
    private val usernamePrefs: Preference<String>,
    override val storedUsersSubject: BehaviorSubject<List<User>>,
    val tokenStore: RxSharedPrefsTokenStore
) : UsersRepository {
    override fun getLastUsedUser(): Single<User> = loggedInUserStream().firstOrError()

    override fun loggedInUserStream(): Observable<User> =
        usernamePrefs.asObservable().map { username -> User.fromUsername(username) }

    /**
     * GuestUser is saved as a fixed marker string and a NormalUser as its username, and
     * subscribers of loggedInUserStream then receive the new user.
     */
    fun setLastUsedUser(user: User) {
        when (user) {
            User.GuestUser -> usernamePrefs.set("<userless>")
            is User.NormalUser -> usernamePrefs.set(user.username)
        }
    }
}
