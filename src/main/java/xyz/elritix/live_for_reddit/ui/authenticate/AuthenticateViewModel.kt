/*
 * Holds the login flow's state as two LiveData values, authStatus and urlToLoad, which start at
 * PreAuth and the authorization URL. The fragment reports page starts to it. When authHelper
 * recognises the final redirect URL, it posts null to cancel loading, moves to InFlight and runs
 * authHelper.authenticate, which ends in Success or in Failure with a readable message. Retry
 * restores the starting state, and the subscription is held in a CompositeDisposable that is
 * cleared with the view model.
 */
package xyz.elritix.live_for_reddit.ui.authenticate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.oauth.OAuthException

import xyz.elritix.live_for_reddit.reddit.Reddit

class AuthenticateViewModel(private val authHelper: Reddit.AuthorizationHelper) : ViewModel() {
    sealed class AuthorizationStatus {
        object PreAuth : AuthorizationStatus()
        object InFlight : AuthorizationStatus()
        object Success : AuthorizationStatus()
        class Failure(val message: String) : AuthorizationStatus()
    }

    private val disposables = CompositeDisposable()

    private val _authStatus = MutableLiveData<AuthorizationStatus>()
    private val _urlToLoad = MutableLiveData<String?>()

    /**
     * The URL is computed once at construction, so the first load and every retry use the same
     * address.
     */
    private val authorizationUrl: String = authHelper.authorizationUrl()

    val authStatus: LiveData<AuthorizationStatus> get() = _authStatus
    val urlToLoad: LiveData<String?> get() = _urlToLoad

    init {
        _authStatus.value = AuthorizationStatus.PreAuth
        _urlToLoad.value = authorizationUrl
    }

    fun handleError(e: Throwable): String {
        e.printStackTrace()

        // A NetworkException puts the HTTP code in the text, so code 503 gives "Error 503, there
        // was a network issue...". Any other error falls back to its own message, or to a generic
        // one if that is null.
        return when (e) {
            is NetworkException -> "Error ${e.res.code}, there was a network issue. Check your connection and try again in a bit!"
            is OAuthException -> "Something went wrong during authentication. Please try again!"
            else -> e.message ?: "Something went wrong. Please try again!"
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun onErrorRetryEvent() {
        _authStatus.value = AuthorizationStatus.PreAuth
        _urlToLoad.value = authorizationUrl
    }

    fun onPageStarted(url: String) {
        if (authHelper.isFinalRedirectUrl(url)) {
            // A repeated start of the redirect URL while a request is running is ignored, so
            // authenticate is not called twice.
            if (authStatus.value == AuthorizationStatus.InFlight) return

            _urlToLoad.value = null
            _authStatus.value = AuthorizationStatus.InFlight

            authHelper.authenticate(url)
                .subscribeBy(
                    onError = { error ->
                        _authStatus.value = AuthorizationStatus.Failure(handleError(error))
                    },
                    onComplete = {
                        _authStatus.value = AuthorizationStatus.Success
                    }
                )
                .addTo(disposables)
        }
    }
}
