package xyz.elritix.live_for_reddit.data.repositories

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import xyz.elritix.live_for_reddit.data.User

/**
 * The users callers reach through it; SharedPrefsUsersRepository implements it.
 */
interface UsersRepository {
    val storedUsersSubject: BehaviorSubject<List<User>>
    fun getLastUsedUser(): Single<User>
    fun loggedInUserStream(): Observable<User>
}
