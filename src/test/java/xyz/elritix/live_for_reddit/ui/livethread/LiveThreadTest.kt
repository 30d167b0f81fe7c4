/*
 * Drives the live-thread and more-replies screens through MainActivity under Robolectric, checking
 * comment order, votes, replies, edits, deletes, polling and menus against the server AppHost
 * serves. Each test body runs inside app, which launches the activity and stores it in the
 * activity field that every helper reads. Helpers then navigate, wait with host.idleUntil, and
 * read rows through the RecyclerViews and the view models' comment lists. Sign-in uses the real
 * login WebView's client: the authorize URL is fetched with redirects off, and the Location header
 * is handed back to the client. host.stop runs after every test.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import xyz.elritix.live_for_reddit.AppHost
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.di.DaggerAppComponent
import xyz.elritix.live_for_reddit.di.Injector
import xyz.elritix.live_for_reddit.ui.MainActivity
import xyz.elritix.live_for_reddit.ui.common.CommentIndentView
import xyz.elritix.live_for_reddit.ui.morereplies.MoreRepliesFragment
import xyz.elritix.reddithtml.RedditHtml

/** The live thread and more replies screens, run as the app runs them against the Reddit stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveThreadTest {
  /**
   * Shared by every helper and test; tearDown stops it after each test.
   */
  private val host = AppHost()
  /**
   * Set only inside onActivity, so a helper used outside app throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var activity: MainActivity

  @After
  fun tearDown() = host.stop()

  private fun app(test: () -> Unit) {
    // The body runs on the main thread while the activity is live; use closes the scenario whether
    // the body returns or throws.
    ActivityScenario.launch(MainActivity::class.java).use { scenario -> scenario.onActivity { activity = it; test() } }
  }

  /**
   * These getters look things up again on each read, because navigation replaces fragments and
   * their views.
   */
  private val nav get() = activity.findNavController(R.id.nav_host_fragment_container)
  private val thread get() = activity.findViewById<LiveThreadView>(R.id.livethread_view).findFragment<LiveThreadFragment>()
  /**
   * The RecyclerView is taken as child 0 of LiveThreadView, and the quick reply bar as child 1
   * further down.
   */
  private val threadList get() = activity.findViewById<LiveThreadView>(R.id.livethread_view).getChildAt(0) as RecyclerView

  private fun open(id: String) {
    // The id doubles as the title; no test here checks the title.
    nav.navigate(R.id.action_homeFragment_to_liveThreadFragment, bundleOf("threadId" to id, "threadTitle" to id))
    // Waits until at least one row is laid out, so callers can read comments and rows at once.
    host.idleUntil { threadList.childCount > 0 }
  }

  /** The row of the comment, scrolled into view. */
  private fun row(list: RecyclerView, id: String): View {
    // The position comes from the view model's list, so this relies on the adapter showing that
    // list in the same order; first throws NoSuchElementException when no comment has the id.
    val at = (0 until list.adapter!!.itemCount).first { comments(list)[it].id == id }
    list.scrollToPosition(at)
    // scrollToPosition only requests a layout; the view holder exists once the host has idled.
    host.idleUntil { list.findViewHolderForAdapterPosition(at) != null }
    return list.findViewHolderForAdapterPosition(at)!!.itemView
  }

  /**
   * The more-replies value is a pair whose first is the comment list and may be unset, giving an
   * empty list; the thread's value must already be set.
   */
  private fun comments(list: RecyclerView): List<LiveComment> =
    if (list.id == R.id.morereplies_recycler_view) more.viewModel.comments().value?.first.orEmpty() else thread.viewModel.comments().value!!

  private val more get() = activity.findViewById<View>(R.id.morereplies_view).findFragment<MoreRepliesFragment>()
  private val moreList get() = activity.findViewById<RecyclerView>(R.id.morereplies_recycler_view)

  /**
   * For example, a row reads as "gooner_1886 Arsenal 120 points 1h What a start from the home
   * side!".
   */
  private fun text(view: View) = AppHost.screenText(view).joinToString(" ")

  /** Drags the row sideways over this fraction of its width (right when positive) and lets go. */
  private fun swipe(row: View, fraction: Float) {
    // Events go to the RecyclerView rather than the row, so anything attached to the list's touch
    // handling sees the drag.
    val list = row.parent as RecyclerView
    // The drag starts 5 px inside the edge it moves away from: x = 5 for a right swipe, width - 5
    // for a left one.
    val from = if (fraction > 0) 5f else row.width - 5f
    val y = row.top + row.height / 2f
    // A first move of fraction * 100 px, then fraction * width. For a 400 px row and 0.5, from x =
    // 5: 55, then 205, released at 205.
    listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to from + fraction * 100,
      MotionEvent.ACTION_MOVE to from + fraction * row.width, MotionEvent.ACTION_UP to from + fraction * row.width)
      .forEach { (action, x) -> MotionEvent.obtain(0, 0, action, x, y, 0).also { list.dispatchTouchEvent(it) }.recycle() }
    host.idleUntil { true }
  }

  /** Signs in as sampleuser through the sign-in screen, the stand-in's authorize page answering with its redirect. */
  private fun signIn() {
    nav.navigate(R.id.action_accountswitcher_to_signin)
    // The WebView is created during the navigation, so it is waited for before its shadow is read.
    host.idleUntil { activity.findViewById<WebView>(R.id.login_webview) != null }
    val web = shadowOf(activity.findViewById<WebView>(R.id.login_webview))
    // Redirects are off so the response's Location header is read rather than followed; !! fails
    // when the response has none.
    val redirect = OkHttpClient.Builder().followRedirects(false).build()
      .newCall(Request.Builder().url(web.lastLoadedUrl).build()).execute().use { it.header("Location")!! }
    // Reports the redirect to the WebView's client as though the WebView had started loading it.
    web.webViewClient.onPageStarted(activity.findViewById(R.id.login_webview), redirect, null)
    // Sign-in counts as done once navigation is back on the home screen.
    host.idleUntil { nav.currentDestination?.id == R.id.homeFragment }
  }

  /**
   * Null when no dialog fragment has the tag; owner defaults to the thread fragment, whose child
   * fragment manager holds its dialogs.
   */
  private fun dialog(tag: String, owner: Fragment = thread) = (owner.childFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog

  /** Sends a reply from the reply dialog. */
  private fun reply(text: String, owner: Fragment = thread) = dialog("ReplyFragment", owner)!!.run {
    findViewById<EditText>(R.id.replytext).setText(text)
    findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_send_reply, 0)
  }

  private fun options(id: String): View {
    // A left swipe over 0.9 of the width opens the options dialog; 0.5 left opens the reply dialog
    // instead, and 0.3 does nothing.
    swipe(row(threadList, id), -0.9f)
    return dialog("MoreOptionsFragment")!!.findViewById(R.id.options)
  }

  /**
   * nextStartedActivity consumes the recorded intent; with none started since the last call it is
   * null and this throws.
   */
  private fun opened() = shadowOf(activity).nextStartedActivity.dataString

  /** Reopens the thread: a new screen, with what the server holds. */
  private fun reopen(id: String) {
    nav.popBackStack()
    open(id)
  }

  private fun viewReplies(id: String) {
    row(threadList, id).findViewById<View>(R.id.view_replies_button).performClick()
    // moreList is null until the more-replies screen is shown, counted as zero rows.
    host.idleUntil { moreList?.childCount ?: 0 > 0 }
  }

  private fun outage() = host.pointAt("http://127.0.0.1:1")

  /**
   * False when no toast has been shown yet.
   */
  private fun errorShown() = ShadowToast.getTextOfLatestToast()?.startsWith("Something went wrong") == true

  @Test
  fun aGamethreadOpensWithItsCommentsNewestFirstAndIsRecordedInHistory() = app {
    // The home list must have rows before one can be clicked.
    host.idleUntil { activity.findViewById<RecyclerView>(R.id.submissions_recyclerview)?.childCount ?: 0 > 0 }
    val gamethreads = activity.findViewById<RecyclerView>(R.id.submissions_recyclerview)
    (0 until gamethreads.childCount).map { gamethreads.getChildAt(it) }
      .first { text(it).contains("Match Thread: Arsenal vs Chelsea") }.performClick()
    host.idleUntil { activity.findViewById<LiveThreadView>(R.id.livethread_view)?.isShown == true && threadList.childCount > 0 }

    val shown = comments(threadList)
    val topLevel = shown.filter { it.depth == 1 }
    // Comparing the top-level comments with themselves sorted by created, descending, passes only
    // when they are newest first; deeper replies are left out because they sit under their
    // parents.
    assertEquals(topLevel.sortedByDescending { it.subject.created }, topLevel)
    assertTrue(shown.none { it.subject.isStickied })
    assertEquals("gooner_1886 Arsenal 120 points 1h What a start from the home side!", text(row(threadList, "deep1")))
    val reply = row(threadList, "deep2")
    // deep2's indent view has a start padding of 16 px, the depth cue for a reply.
    assertEquals(16, reply.findViewById<CommentIndentView>(R.id.indent).paddingStart)
    assertEquals("hoopsfan 45 points 1h Chelsea look lost in midfield.", text(reply))
    // History is read from the Dagger component directly; the cast fails if Injector holds any
    // other component, and blockingFirst takes the first emission.
    val history = (Injector.get() as DaggerAppComponent).historyRepositoryProvider.get().getHistory().blockingFirst()
    assertEquals("mt1ars" to "Match Thread: Arsenal vs Chelsea | Premier League", history[0].let { it.threadId to it.title })
  }

  @Test
  fun viewRepliesOpensTheFocusedCommentWithItsDeeperReplies() = app {
    open("mt1ars")
    viewReplies("deep4")

    // The focused comment becomes depth 1, and each deeper reply follows it one level further
    // down.
    assertEquals(listOf("deep4" to 1, "deep5" to 2, "deep6" to 3, "deep7" to 4), comments(moreList).map { it.id to it.depth })
    assertEquals("gooner_1886 Arsenal 9 points 1h The press has been relentless.", text(row(moreList, "deep5")))
  }

  @Test
  fun aSignedInVoteShowsAtOnceIsUndoneByRepeatingItAndReachesTheServer() = app {
    signIn()
    open("mt1ars")
    fun own() = text(row(threadList, "own1"))
    // A right half swipe votes: 210 becomes 211; the same swipe again undoes it, back to 210; a
    // 0.9 right swipe gives 209.
    swipe(row(threadList, "own1"), 0.5f)
    host.idleUntil { own().contains("211 points") }
    swipe(row(threadList, "own1"), 0.5f)
    host.idleUntil { own().contains("210 points") }
    swipe(row(threadList, "own1"), 0.9f)
    host.idleUntil { own().contains("209 points") }

    // The reopened screen loads scores from the server, so 209 there shows the last vote was sent.
    reopen("mt1ars")
    assertTrue(own().contains("209 points"))
  }

  @Test
  fun aSignedInUsersRepliesShowAndReachTheServer() = app {
    signIn()
    open("mt1ars")
    // The bar's hint names the signed-in user.
    val bar = activity.findViewById<ViewGroup>(R.id.livethread_view).getChildAt(1) as QuickReplyBar
    val field = bar.findViewById<EditText>(R.id.message_field)
    assertEquals("Reply as sampleuser", field.hint)
    field.setText("Kick-off!")
    bar.findViewById<View>(R.id.send_button).performClick()
    // Newest first, so the new top-level comment lands at index 0.
    host.idleUntil { comments(threadList)[0].body.toString() == "Kick-off!" }
    // The field is cleared once the reply is sent.
    assertEquals("", field.text.toString())

    // A left half swipe opens the reply dialog for deep1.
    swipe(row(threadList, "deep1"), -0.5f)
    reply("Agreed")
    host.idleUntil { comments(threadList).any { it.body.toString() == "Agreed" } }
    val reply = comments(threadList).indexOfFirst { it.body.toString() == "Agreed" }
    assertEquals("deep1" to 2, comments(threadList)[reply + 1].id to comments(threadList)[reply].depth)

    reopen("mt1ars")
    assertEquals("sampleuser Kick-off!", comments(threadList)[0].let { "${it.author} ${it.body}" })
    // parentFullName "t1_deep1" ties the reply to deep1 on the server.
    assertTrue(comments(threadList).any { it.body.toString() == "Agreed" && it.subject.parentFullName == "t1_deep1" })
  }

  @Test
  fun swipeDistancePicksTheActionGuestsAreAskedToLogInAndArchivedCommentsDoNotSwipe() = app {
    open("mt1ars")
    // The quick reply bar is hidden for guests.
    assertEquals(View.GONE, activity.findViewById<ViewGroup>(R.id.livethread_view).getChildAt(1).visibility)
    // 0.3 either way is under both thresholds: no action, so no toast.
    swipe(row(threadList, "deep1"), 0.3f)
    swipe(row(threadList, "deep1"), -0.3f)
    assertEquals(0, ShadowToast.shownToastCount())
    swipe(row(threadList, "deep1"), 0.5f)
    assertEquals("Please login to vote!", ShadowToast.getTextOfLatestToast())
    swipe(row(threadList, "deep1"), -0.5f)
    assertEquals("Please login to reply!", ShadowToast.getTextOfLatestToast())
    assertTrue(options("deep1").isShown)
    dialog("MoreOptionsFragment")!!.dismiss()
    viewReplies("deep4")
    swipe(row(moreList, "deep5"), 0.9f)
    // Three toasts: vote, reply, and the 0.9 swipe in more replies, which also asks a guest to log
    // in.
    assertEquals(3, ShadowToast.shownToastCount())

    nav.popBackStack(R.id.homeFragment, false)
    open("socarc")
    swipe(row(threadList, "arch1"), 0.5f)
    // Still three: an archived comment's swipe does nothing, not even a prompt.
    assertEquals(3, ShadowToast.shownToastCount())
  }

  @Test
  fun commentsArePolledAtThePreferredRateUntilTheThreadIsLocked() {
    // commit writes synchronously, before app launches the activity that reads the preference.
    PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
      .edit().putString("pref_comment_polling", "1").commit()
    app {
      open("mt1ars")
      // With no user action, a poll within the 3_000 passed to idleUntil has to hit the
      // unreachable address and toast the error.
      outage()
      host.idleUntil(3_000) { errorShown() }
      host.pointAt(host.server.url())
      // pgtlock is expected to be locked: over three seconds with the server unreachable, no new
      // toast means no poll ran.
      reopen("pgtlock")
      outage()
      val toasts = ShadowToast.shownToastCount()
      val end = System.currentTimeMillis() + 3_000
      host.idleUntil { System.currentTimeMillis() > end }
      assertEquals(toasts, ShadowToast.shownToastCount())
    }
  }

  @Test
  fun ownCommentsAreEditedAndDeletedFromMoreOptions() = app {
    signIn()
    open("mt1ars")
    val others = options("deep1")
    // Edit and delete are hidden on someone else's comment.
    assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.item_edit, R.id.item_delete).map { others.findViewById<View>(it).visibility })
    others.findViewById<View>(R.id.item_username).performClick()
    assertEquals("https://www.reddit.com/u/gooner_1886", opened())
    others.findViewById<View>(R.id.item_permalink).performClick()
    assertEquals("https://www.reddit.com/r/soccer/comments/mt1ars/-/deep1", opened())
    dialog("MoreOptionsFragment")!!.dismiss()

    options("own1").findViewById<View>(R.id.item_edit).performClick()
    // The edit dialog opens after the click is handled, so it is waited for.
    host.idleUntil { dialog("EditFragment") != null }
    val edit = dialog("EditFragment")!!
    assertEquals("GOAL! Header from the corner, 1-0.", edit.findViewById<EditText>(R.id.reply_body).text.toString())
    edit.findViewById<EditText>(R.id.reply_body).setText("GOAL! Saka heads it in, 1-0.")
    edit.findViewById<Toolbar>(R.id.edit_toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
    host.idleUntil { text(row(threadList, "own1")).contains("Saka heads it in") }
    options("deep3").findViewById<View>(R.id.item_delete).performClick()
    // A deleted comment stays in the list, with its author shown as [deleted].
    host.idleUntil { comments(threadList).first { it.id == "deep3" }.author == "[deleted]" }

    reopen("mt1ars")
    assertTrue(text(row(threadList, "own1")).contains("GOAL! Saka heads it in, 1-0."))
    assertEquals("[deleted] [deleted]", comments(threadList).first { it.id == "deep3" }.let { "${it.author} ${it.body}" })
  }

  @Test
  fun moreRepliesGoDeeperAndRefreshOnPull() = app {
    signIn()
    open("mt1ars")
    viewReplies("deep4")
    swipe(row(moreList, "deep7"), -0.5f)
    // The reply dialog belongs to the more-replies fragment, so that fragment is passed as owner.
    reply("Full time!", more)
    // Once deep7 has a reply, its row gains a view-replies button.
    host.idleUntil { row(moreList, "deep7").findViewById<View>(R.id.view_replies_button).isShown }
    row(moreList, "deep7").findViewById<View>(R.id.view_replies_button).performClick()
    // deep7 becomes the focused comment at the top, with the new reply one level below it.
    host.idleUntil { comments(moreList).firstOrNull()?.id == "deep7" }
    assertEquals(listOf("Now let's see it for ninety minutes." to 1, "Full time!" to 2),
      comments(moreList).map { it.body.toString() to it.depth })

    outage()
    // A pull ends in the spinner's animation, which this host does not run: its end calls the refresh listener.
    val pull = activity.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    (SwipeRefreshLayout::class.java.getDeclaredField("mListener").also { it.isAccessible = true }.get(pull) as
      SwipeRefreshLayout.OnRefreshListener).onRefresh()
    // The spinner turns on as soon as the listener runs and turns off once the failure is shown.
    assertTrue(pull.isRefreshing)
    host.idleUntil { errorShown() }
    assertEquals(false, pull.isRefreshing)
  }

  @Test
  fun theMenuOpensTheThreadInTheBrowserAndSettings() = app {
    open("mt1ars")
    shadowOf(activity).clickMenuItem(R.id.menu_item_open_in_browser)
    assertEquals("https://www.reddit.com/mt1ars", opened())
    // Kept before navigating, since the thread getter finds the fragment through its view, which
    // goes away.
    val fragment = thread
    shadowOf(activity).clickMenuItem(R.id.menu_item_settings)
    assertEquals(R.id.settingsFragment, nav.currentDestination?.id)
    // The thread's screen lives on behind Settings, but its view and the view's observers are gone.
    host.idleUntil { fragment.view == null }
    // Observers tied to the view's lifecycle are removed with the view.
    assertFalse(fragment.viewModel.comments().hasObservers())
  }

  @Test
  fun commentHtmlIsCutToItsTextWithoutTheSurroundingWhiteSpace() {
    // The non-breaking space from &nbsp; stays as U+00A0, while the wrapper's trailing newline and
    // the paragraph breaks are dropped.
    assertEquals("\u00A0Kick-off!", RedditHtml().fromHtml("<div class=\"md\"><p>&nbsp;Kick-off!</p>\n</div>").toString())
  }
}
