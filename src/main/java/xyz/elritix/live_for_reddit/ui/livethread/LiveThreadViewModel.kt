/*
 * Drives the live-thread screen by polling one submission on a timer and turning its results into
 * a comment list for the UI. Each poll result flows from `Polling` into `handlePollResult`, then
 * into `serverComments`, where `ObservableCommentsWithoutDiff` combines it with local actions
 * queued in `observableActions` and publishes `comments()`. Vote, delete and edit add their local
 * action before the network call and remove it if the call fails. Replies add theirs only after
 * the server returns the new comment. Polling follows `onStart`/`onStop`, is switched off while a
 * full-screen dialog is open, and restarts when the logged-in user changes.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.text.SpannableString

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.f2prateek.rx.preferences2.Preference
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import net.zenvora.jraw.ApiException
import net.zenvora.jraw.http.NetworkException
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.VoteDirection

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.database.entitiies.ViewedThread
import xyz.elritix.live_for_reddit.data.interactors.FetchSubmission
import xyz.elritix.live_for_reddit.data.repositories.HistoryRepository
import xyz.elritix.live_for_reddit.data.repositories.UsersRepository
import xyz.elritix.live_for_reddit.reddit.Reddit
import xyz.elritix.live_for_reddit.ui.common.Event
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.ObservableCommentsWithoutDiff
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.DeleteCommentAction
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.EditCommentAction
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.ObservableActions
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.ReplyToCommentAction
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.ReplyToSubmissionAction
import xyz.elritix.live_for_reddit.ui.livethread.observablecomments.actions.VoteAction
import xyz.elritix.reddithtml.RedditHtml

class LiveThreadViewModel @AssistedInject constructor(
  usersRepo: UsersRepository,
  fetchSubmission: FetchSubmission,
  private val userActions: Reddit.UserActions,
  private val parser: RedditHtml,
  private val historyRepo: HistoryRepository,
  private val refreshRatePref: Preference<String>,
  compScheduler: Scheduler,
  mainScheduler: Scheduler,
  @Assisted threadId: String
) : ViewModel() {
  /**
   * This container is shared with ObservableCommentsWithoutDiff, so clearing it in onCleared also ends the
   * comment pipeline.
   */
  private val disposables = CompositeDisposable()
  /**
   * The private mutable holders are written only here, and the read-only `LiveData` views below
   * expose them to the UI.
   */
  private val _toastEvent = MutableLiveData<Event<String>>()
  private val _clearQuickReplyEvent = MutableLiveData<Event<Unit>>()
  /**
   * The second value is draft text for the dialog: null when the dialog is opened fresh, and the
   * rejected message after a failed reply so the user can retry it.
   */
  private val _openReplyDialogEvent = MutableLiveData<Event<Pair<LiveComment, String?>>>()
  private val _openEditDialogEvent = MutableLiveData<Event<LiveComment>>()
  private val _quickReplySending = MutableLiveData<Boolean>()
  private val _mainSpinnerVisible = MutableLiveData<Boolean>()

  var firstRun = true
  /**
   * This is set on the first successful poll, so `onQuickReply` must not run before then, because
   * reading an unset `lateinit` throws.
   */
  private lateinit var submission: Submission

  /**
   * A PublishSubject does not replay, so it has to exist before ObservableCommentsWithoutDiff subscribes to
   * it, or poll results would be lost.
   */
  private val serverComments = PublishSubject.create<List<LiveComment>>()

  val clearQuickReplyEvent: LiveData<Event<Unit>> = _clearQuickReplyEvent
  val mainSpinnerVisible: LiveData<Boolean> = _mainSpinnerVisible
  val openEditDialogEvent: LiveData<Event<LiveComment>> = _openEditDialogEvent
  val openReplyDialogEvent: LiveData<Event<Pair<LiveComment, String?>>> = _openReplyDialogEvent
  val quickReplySending: LiveData<Boolean> = _quickReplySending
  val toastEvent: LiveData<Event<String>> = _toastEvent

  /**
   * This stays null until the user stream first emits, and the stream handler uses that to tell
   * the first emission from a later account switch.
   */
  private var loggedInUser: User? = null

  private val polling: Polling
  private val observableActions = ObservableActions(mainScheduler)
  private val observableComments =
      ObservableCommentsWithoutDiff(
          observableComments = serverComments,
          observableActions = observableActions,
          computationScheduler = compScheduler,
          mainScheduler = mainScheduler,
          disposables = disposables
      )

  fun comments(): LiveData<List<LiveComment>> = observableComments.comments

  /**
   * Example: a `NetworkException` whose response has code 500 and body "busy" gives "Error 500:
   * busy".
   */
  private fun getErrorMessage(e: Throwable): String {
    return when {
      e is ApiException -> e.explanation
      e is NetworkException -> "Error ${e.res.code}: ${e.res.body}"
      else -> "Something went wrong! - ${e.message}"
    }
  }

  private fun handlePollResult(result: Result<LiveThread>) {
    result.fold(onSuccess = { thread ->
      if (!::submission.isInitialized) {
        // This runs only on the first successful poll, so the history entry is written once per
        // ViewModel and later polls only push comments.
        submission = thread.submission
        val viewedThread = ViewedThread(
            submission.id,
            submission.title,
            submission.subreddit,
            System.currentTimeMillis()
        )
        // Adding this to `disposables` lets `onCleared` cancel the history write if it is still
        // pending.
        historyRepo.addToHistory(viewedThread)
            .subscribe()
            .addTo(disposables)
      }
      serverComments.onNext(thread.comments)
      _mainSpinnerVisible.value = false

      // respect submission archive and lock
      if (submission.isArchived || submission.isLocked) {
        // A locked or archived thread cannot change, so polling is switched off after the comments
        // from this result are pushed.
        polling.enabled = false
        polling.stop()
      }
    }, onFailure = {
      it.printStackTrace()
      _mainSpinnerVisible.value = false
      _toastEvent.value = Event(getErrorMessage(it))
      // do not stop polling for exceptions
    })
  }

  /**
   * A guest session counts as logged out, as does the period before the user stream first emits.
   */
  private fun isLoggedIn() = loggedInUser != null && loggedInUser != User.GuestUser

  override fun onCleared() {
    disposables.clear()
    polling.stop()
  }

  fun onDelete(comment: LiveComment) {
    if (!isLoggedIn()) {
      _toastEvent.value = Event("Please login to delete!")
      return
    }

    // The action goes in before the request so the comment disappears at once, and only the error
    // path removes it to restore the comment.
    val action = DeleteCommentAction(comment)
    observableActions.add(action)
    userActions.delete(comment = comment.subject)
      .subscribeBy(onError = {
        it.printStackTrace()
        _toastEvent.value = Event(getErrorMessage(it))
        observableActions.remove(action)
      })
      .addTo(disposables)
  }

  // TODO improve correctness in local comment construction
  fun onEdit(comment: LiveComment, message: String) {
    if (!isLoggedIn()) {
      _toastEvent.value = Event("Please login to edit!")
      return
    }
    // The local copy shows the raw message text as its body until a later poll brings the
    // server-rendered version.
    val editedComment =
      comment.copy(body = SpannableString(message))
    val action = EditCommentAction(editedComment)
    observableActions.add(action)
    userActions.edit(comment = comment.subject, text = message)
      .subscribeBy(onError = {
        it.printStackTrace()
        _toastEvent.value = Event(getErrorMessage(it))
        observableActions.remove(action)
      })
      .addTo(disposables)
  }

  fun onEditCommentEvent(comment: LiveComment) {
    if (!isLoggedIn()) {
      _toastEvent.value = Event("Please login to edit!")
      return
    }
    _openEditDialogEvent.value = Event(comment)
  }

  fun onFullScreenDialogDismissed() {
    polling.enabled = true
    // A non-null `pollDisposable` is taken to mean a poll is already running, so `start` is
    // skipped to avoid a second timer.
    if (polling.pollDisposable == null) {
      polling.start()
    }
  }

  fun onFullScreenDialogOpened() {
    polling.enabled = false
    polling.stop()
  }

  fun onQuickReply(
    message: String
  ) {
    if (!isLoggedIn()) {
      _toastEvent.value = Event("Please login to reply!")
      return
    }

    // This flag stays true until one of the callbacks clears it, and the input is cleared only on
    // success, so a failed reply keeps the typed text.
    _quickReplySending.value = true

    // The reply is added to the list only after the server returns the created comment, so nothing
    // needs rolling back on error.
    userActions.reply(submission, text = message)
      .subscribeBy(onError = {
        it.printStackTrace()
        _toastEvent.value = Event(getErrorMessage(it))
        _quickReplySending.value = false
      }, onSuccess = { new ->
        _clearQuickReplyEvent.value = Event(Unit)
        _quickReplySending.value = false
        val isSelf = loggedInUser?.username == new.author
        val parsedBody = parser.fromHtml(new.bodyHtml)
        val replyComment = new.toLiveComment(
            depth = 1,
            isSelf = isSelf,
            showContextButton = false,
            parsedRedditText = parsedBody
        )
        observableActions.add(ReplyToSubmissionAction(replyComment))
      })
      .addTo(disposables)
  }

  /**
   * On failure the reply dialog is reopened with the same message; on success the new comment is
   * nested under `comment.id`.
   */
  fun onReplyToComment(comment: LiveComment, message: String) {
    if (!isLoggedIn()) {
      _toastEvent.value = Event("Please login to reply!")
      return
    }

    userActions.reply(comment.subject, message)
      .subscribeBy(onError = {
        it.printStackTrace()
        _toastEvent.value = Event(getErrorMessage(it))
        _openReplyDialogEvent.value = Event(comment to message)
      }, onSuccess = { new ->
        val isSelf = loggedInUser?.username == new.author
        val parsedBody = parser.fromHtml(new.bodyHtml)
        val replyComment = new.toLiveComment(
            depth = comment.depth + 1,
            isSelf = isSelf,
            showContextButton = false,
            parsedRedditText = parsedBody
        )

        observableActions.add(ReplyToCommentAction(comment.id, replyComment, false))
      })
      .addTo(disposables)
  }

  fun onReplyToCommentEvent(comment: LiveComment) {
    if (!isLoggedIn()) {
      _toastEvent.value = Event("Please login to reply!")
      return
    }
    _openReplyDialogEvent.value = Event(comment to null)
  }

  /**
   * `onStart` and `onStop` are meant to follow the screen's lifecycle, so polling runs only while
   * the screen is visible.
   */
  fun onStart() {
    polling.start()
  }

  fun onStop() {
    polling.stop()
  }

  fun onVote(comment: LiveComment, direction: VoteDirection) {
    if (!isLoggedIn()) {
      _toastEvent.value = Event("Please login to vote!")
      return
    }
    // The vote is applied locally by comment id and is withdrawn through the same action object if
    // the request fails.
    val action = VoteAction(direction, comment.id)
    observableActions.add(action)
    userActions.vote(comment = comment.subject, direction)
      .subscribeBy(onError = {
        it.printStackTrace()
        _toastEvent.value = Event(getErrorMessage(it))
        observableActions.remove(action)
      })
      .addTo(disposables)
  }

  /**
   * `init` runs after the property initializers, so `serverComments` and `observableComments`
   * already exist before `Polling` can deliver a result.
   */
  init {
    polling = Polling(
        intervalPref = refreshRatePref,
        task = fetchSubmission.execute(threadId),
        observeScheduler = mainScheduler,
        onPoll = this::handlePollResult
    )
    // The first emission only records the user; every later emission means an account switch,
    // which shows the spinner and restarts polling from scratch.
    usersRepo.loggedInUserStream()
        .subscribe { newUser ->
          // reset things to start fresh
          if (loggedInUser != null) {
            _mainSpinnerVisible.value = true
            polling.stop()
            // `enabled` is set again here because an archived or locked thread, or an open dialog,
            // may have cleared it.
            polling.enabled = true
            polling.lastUpdate = 0
            polling.start()
          }
          loggedInUser = newUser
        }
        .addTo(disposables)

    // The spinner stays visible until the first poll result, success or failure, hides it in
    // `handlePollResult`.
    _mainSpinnerVisible.value = true
  }
}
