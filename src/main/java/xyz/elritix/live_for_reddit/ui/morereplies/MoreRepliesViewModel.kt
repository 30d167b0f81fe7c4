/*
 * Loads one focused comment with its replies for a live thread and applies the signed-in user's
 * delete, edit, reply and vote actions to them. Fetched comment lists go into a subject, and
 * ObservableComments combines them with the local actions to produce the list the screen shows.
 * Delete, edit and vote are added as actions before their request is sent, and removed again if
 * the request fails. A change of signed-in user triggers a fresh fetch. Toasts, dialog requests
 * and spinner states reach the screen through LiveData.
 */
package xyz.elritix.live_for_reddit.ui.morereplies

import android.text.SpannableString

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import net.zenvora.jraw.ApiException
import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.models.VoteDirection

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.interactors.FetchCommentAndReplies
import xyz.elritix.live_for_reddit.data.repositories.UsersRepository
import xyz.elritix.live_for_reddit.reddit.Reddit
import xyz.elritix.live_for_reddit.ui.common.Event
import xyz.elritix.live_for_reddit.ui.livethread.LiveComment
import xyz.elritix.live_for_reddit.ui.livethread.toLiveComment
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.ObservableComments
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.DeleteCommentAction
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.EditCommentAction
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.ObservableActions
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.ReplyToCommentAction
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.VoteAction
import xyz.elritix.reddithtml.RedditHtml

/**
 * threadId and focusedCommentId come from the caller through the assisted factory. Every other
 * argument comes from the injection graph.
 */
class MoreRepliesViewModel @AssistedInject constructor(
    @Assisted private val threadId: String,
    @Assisted private val focusedCommentId: String,
    repository: UsersRepository,
    private val fetchReplies: FetchCommentAndReplies,
    private val userActions: Reddit.UserActions,
    private val parser: RedditHtml,
    mainScheduler: Scheduler,
    compScheduler: Scheduler
) : ViewModel() {

    private val _toastEvent = MutableLiveData<Event<String>>()
    val toastEvent: LiveData<Event<String>> = _toastEvent
    private val _openReplyDialogEvent = MutableLiveData<Event<Pair<LiveComment, String?>>>()
    val openReplyDialogEvent: LiveData<Event<Pair<LiveComment, String?>>> = _openReplyDialogEvent
    private val _openEditDialogEvent = MutableLiveData<Event<LiveComment>>()
    val openEditDialogEvent: LiveData<Event<LiveComment>> = _openEditDialogEvent
    private val _progressSpinnerVisibility = MutableLiveData<Boolean>()
    val progressSpinnerVisibility: LiveData<Boolean> = _progressSpinnerVisibility
    private val _swipeRefreshing = MutableLiveData<Boolean>()
    val swipeRefreshing: LiveData<Boolean> = _swipeRefreshing
    /**
     * Each successful fetch pushes a complete new list here. Because it is a PublishSubject, a
     * list is seen only by subscribers that exist when it is pushed.
     */
    private val serverComments = PublishSubject.create<List<LiveComment>>()
    /**
     * Holds the local actions that are combined with the server lists. All four action handlers
     * add to this.
     */
    private val observableActions = ObservableActions(mainScheduler)
    private val disposables = CompositeDisposable()
    private val observableComments: ObservableComments
    /**
     * This stays null until the user stream first emits, so isLoggedIn reads false until then and
     * every action handler shows its login toast.
     */
    private var _isLoggedIn: Boolean? = null
    private var loggedInUser: String? = null

    val isLoggedIn
        get() = _isLoggedIn ?: false

    fun comments() = observableComments.comments

    init {
        // This subscription is made before observableComments is assigned. If the stream emits
        // right away, no fetch is triggered, because loggedInUser is still null on that first
        // emission.
        repository.loggedInUserStream()
            .subscribe { user ->
                // A later user change reloads the comments
                if (loggedInUser != null) {
                    _progressSpinnerVisibility.value = true
                    fetchComments()
                }
                // Only a User.NormalUser counts as logged in. The username is stored either way
                // and is later compared with the author of each new reply.
                _isLoggedIn = user is User.NormalUser
                loggedInUser = user.username
            }
            .addTo(disposables)
        // The shared disposables are passed in, so clearing them in onCleared also stops this
        // pipeline.
        observableComments = ObservableComments(
            observableComments = serverComments,
            observableActions = observableActions,
            computationScheduler = compScheduler,
            mainScheduler = mainScheduler,
            disposables = disposables
        )
        _progressSpinnerVisibility.value = true
        fetchComments()
    }


    /**
     * Each call starts a new request and does not cancel any earlier one. Both results clear the
     * spinner and the refresh indicator. Only a success pushes a new list, so after a failure the
     * previous comments stay on screen.
     */
    fun fetchComments() {
        fetchReplies
            .execute(threadId, focusedCommentId)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    _progressSpinnerVisibility.value = false
                    _swipeRefreshing.value = false
                    _toastEvent.value = Event(getErrorMessage(it))
                },
                onSuccess = {
                    _progressSpinnerVisibility.setValue(false)
                    _swipeRefreshing.setValue(false)
                    serverComments.onNext(it)
                }
            )
            .addTo(disposables)
    }

    /**
     * A NetworkException whose response has code 500 produces "Error 500: " followed by the
     * response body. Exceptions that match neither branch fall back to their own message.
     */
    fun getErrorMessage(error: Throwable): String =
        when (error) {
            is ApiException -> error.explanation
            is NetworkException -> "Error ${error.res.code}: ${error.res.body}"
            else -> "Something went wrong! ${error.message}"
        }

    /**
     * This disposes the user stream, the fetches, the action requests and the comments pipeline.
     */
    override fun onCleared() {
        disposables.clear()
    }

    fun onDelete(comment: LiveComment) {
        if (!isLoggedIn) {
            _toastEvent.value = Event("Please login to delete!")
            return
        }
        val deleteAction = DeleteCommentAction(comment)
        // The deletion is shown before the server confirms it. On failure the same action instance
        // is removed, which undoes it in the shown list.
        observableActions.add(deleteAction)
        userActions
            .delete(comment.subject)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    _toastEvent.value = Event(getErrorMessage(it))
                    observableActions.remove(deleteAction)
                }
            )
            .addTo(disposables)
    }

    fun onEdit(comment: LiveComment, message: String) {
        if (!isLoggedIn) {
            _toastEvent.value = Event("Please login to edit!")
            return
        }
        // The new text goes in as a plain SpannableString and is not run through the HTML parser,
        // so the optimistic body shows without formatting.
        val commentWithUpdatedContent = comment.copy(body = SpannableString(message))
        val editAction =
            EditCommentAction(
                commentWithUpdatedContent
            )
        observableActions.add(editAction)
        userActions
            .edit(comment.subject, message)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    _toastEvent.value = Event(getErrorMessage(it))
                    observableActions.remove(editAction)
                }
            )
            .addTo(disposables)
    }

    /**
     * This only opens the editor. The change itself is sent by onEdit once the dialog returns
     * text.
     */
    fun onEditSelectedEvent(comment: LiveComment) {
        if (!isLoggedIn) {
            _toastEvent.value = Event("Please login to edit!")
            return
        }
        _openEditDialogEvent.value = Event(comment)
    }

    fun onReplySelectedEvent(comment: LiveComment) {
        if (!isLoggedIn) {
            _toastEvent.value = Event("Please login to reply!")
            return
        }
        // A null second value means the reply dialog opens empty. onReplyToComment sends back the
        // typed text after a failure.
        _openReplyDialogEvent.value = Event(Pair(comment, null))
    }

    /**
     * Unlike the other actions, a reply is added only after the server returns it, since the new
     * comment's id and HTML body come from the response.
     */
    fun onReplyToComment(comment: LiveComment, message: String) {
        if (!isLoggedIn) {
            _toastEvent.value = Event("Please login to reply!")
            return
        }
        // On failure the dialog reopens holding the typed message, so the user can retry without
        // losing the text. On success the reply sits one level below its parent, so a parent at
        // depth 2 gives a reply at depth 3. It is marked as the user's own when its author matches
        // loggedInUser.
        userActions
            .reply(comment.subject, message)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    _toastEvent.value = Event(getErrorMessage(it))
                    _openReplyDialogEvent.value = Event(Pair(comment, message))
                },
                onSuccess = {
                    val newComment = it.toLiveComment(
                        comment.depth + 1,
                        loggedInUser == it.author,
                        false,
                        parser.fromHtml(it.bodyHtml)
                    )
                    val addAction = ReplyToCommentAction(
                        comment.id,
                        newComment,
                        true
                    )
                    observableActions.add(addAction)
                }
            )
            .addTo(disposables)
    }

    /**
     * The refresh indicator is set here and cleared by fetchComments whether the fetch succeeds or
     * fails.
     */
    fun onSwipeRefresh() {
        _swipeRefreshing.value = true
        fetchComments()
    }

    fun onVote(comment: LiveComment, direction: VoteDirection) {
        if (!isLoggedIn) {
            _toastEvent.value = Event("Please login to vote!")
            return
        }
        val voteAction = VoteAction(
            direction = direction,
            id = comment.id
        )
        // The vote is identified by comment id and direction and shown at once. If the request
        // fails, removing this exact instance takes the vote back out of the list.
        observableActions.add(voteAction)
        userActions.vote(comment.subject, direction)
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    _toastEvent.value = Event(getErrorMessage(it))
                    observableActions.remove(voteAction)
                }
            )
            .addTo(disposables)
    }

}
