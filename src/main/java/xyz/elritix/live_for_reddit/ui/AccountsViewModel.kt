/*
 * Keeps the signed-in user and the sorted list of stored accounts as LiveData for the UI, and
 * turns login and remove requests into calls on the account manager. At construction it tries to
 * log back in as the last used user and falls back to the guest user if that chain fails. Login
 * errors become one-shot toast events. Every subscription goes into one CompositeDisposable, which
 * is cleared when the ViewModel is cleared.
 */
package xyz.elritix.live_for_reddit.ui

import com.google.android.gms.common.wrappers.logE
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.repositories.SharedPrefsUsersRepository
import xyz.elritix.live_for_reddit.data.repositories.UsersRepository
import xyz.elritix.live_for_reddit.reddit.Reddit
import xyz.elritix.live_for_reddit.ui.accountswitcher.Account
import xyz.elritix.live_for_reddit.ui.common.Event

class AccountsViewModel(
    private val accountManager: Reddit.AccountManager,
    private val usersRepo: UsersRepository,
    private val compScheduler: Scheduler,
    private val mainScheduler: Scheduler
) : ViewModel() {

    private val _loggedInUser = MutableLiveData<User>()
    private val _openAccountSwitcherEvent = MutableLiveData<Event<Unit>>()
    private val _toastEvent = MutableLiveData<Event<String>>()
    private val _storedAccounts = MutableLiveData<List<Account>>()
    private val disposables = CompositeDisposable()
    /**
     * Orders the guest user before everyone else and sorts the rest by username, ignoring case, so
     * "Bob", "alice" and the guest become guest, "alice", "Bob".
     */
    private val usersComparator = Comparator<User>{ userA, userB ->
        // Guest user should move to the top of the list
        if(userA is User.GuestUser){
            -1
        } else if(userB is User.GuestUser){
            1
        } else{
            userA.username.compareTo(userB.username, true)
        }
    }

    val loggedInUser: LiveData<User>
        get() = _loggedInUser

    val openAccountSwitcherEvent: LiveData<Event<Unit>>
        get() = _openAccountSwitcherEvent

    val storedAccounts: LiveData<List<Account>>
        get() = _storedAccounts

    val toastEvent: LiveData<Event<String>>
        get() = _toastEvent

    init{
        // On startup resume user from last used account
        usersRepo.getLastUsedUser()
            .flatMapCompletable { user ->
                accountManager.login(user)
            }
            .subscribeBy(
                onError = {
                    handleLoginError(it)
                    loginUser(User.GuestUser)
                }
            ).addTo(disposables)

        // Assigning value on LiveData is only allowed on the main thread, and this subscription
        // does not switch threads, so the stream must emit there.
        usersRepo.loggedInUserStream()
            .subscribe{ user ->
                _loggedInUser.value = user
            }.addTo(disposables)

        // combineLatest emits nothing until both streams have emitted once, then rebuilds the list
        // whenever either changes. An account is marked active when its username equals the
        // logged-in user's username. The work runs on compScheduler and is delivered on
        // mainScheduler before it is written to LiveData.
        Observable.combineLatest(
            usersRepo.loggedInUserStream(),
            usersRepo.storedUsersSubject,
            BiFunction<User, List<User>, List<Account>> { loggedInUser, storedUsers ->
                storedUsers.sortedWith(usersComparator).map { Account(it, loggedInUser.username == it.username) }
            })
            .subscribeOn(compScheduler)
            .observeOn(mainScheduler)
            .subscribe { _storedAccounts.value = it }
            .addTo(disposables)
    }

    /**
     * Logs the failure and posts a toast event that carries the error's localized message.
     */
    private fun handleLoginError(error: Throwable){
        Log.e(AccountsViewModel::class.java.simpleName, "Login Failed")
        logE(error)
        _toastEvent.value =  Event("Login Failed - ${error.localizedMessage}")
    }

    /**
     * Only errors are handled here, and they go to handleLoginError. The subscription is kept in
     * disposables until onCleared.
     */
    private fun loginUser(user: User){
        accountManager.login(user)
            .subscribeBy(
                onError = {
                    handleLoginError(it)
                }
            ).addTo(disposables)
    }

    fun onAccountSwitcherOpenEvent() {
        _openAccountSwitcherEvent.value = Event(Unit)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun onLoginAction(user: User) {
        loginUser(user)
    }

    /**
     * usersRepo must be a SharedPrefsUsersRepository, or the cast throws ClassCastException. Both
     * stored tokens for the username are deleted. The app then switches to guest even if the
     * removed user was not the one logged in.
     */
    fun onRemoveAction(user: User) {
        val repo = usersRepo as SharedPrefsUsersRepository
        repo.tokenStore.deleteLatest(user.username)
        repo.tokenStore.deleteRefreshToken(user.username)
        loginUser(User.GuestUser)
    }
}
