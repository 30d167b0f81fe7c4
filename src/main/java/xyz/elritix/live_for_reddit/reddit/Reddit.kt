/*
 * Declares the app's Reddit capabilities as small nested interfaces that hold no state and return
 * RxJava types, so callers get results asynchronously: a Single for one value, a Completable for
 * success or failure only. The implementations in the jraw package read their client from a shared
 * client subject.
 */
package xyz.elritix.live_for_reddit.reddit

import io.reactivex.Completable
import io.reactivex.Single
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.PublicContribution
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.Subreddit
import net.zenvora.jraw.models.SubredditSearchResult
import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.models.VoteDirection
import net.zenvora.jraw.pagination.DefaultPaginator
import net.zenvora.jraw.pagination.SearchPaginator
import net.zenvora.jraw.references.CommentsRequest
import net.zenvora.jraw.tree.RootCommentNode
import xyz.elritix.live_for_reddit.data.User

/**
 * Interfaces grouping Reddit capabilities, with the members their callers use.
 */
interface Reddit {
  interface Search {
    fun multireddit(username: String, multireddit: String): Single<SearchPaginator.Builder>
  }
  interface Subreddits {
    fun submissions(isFrontPage: Boolean, subreddit: String, sorting: SubredditSort, timePeriod: TimePeriod,
                    anchor: String?): Single<DefaultPaginator<Submission>>
    fun searchSubreddits(query: String): Single<List<SubredditSearchResult>>
  }
  interface Submissions {
    fun submission(id: String, request: CommentsRequest): Single<RootCommentNode>
  }
  interface UserActions {
    /**
     * Takes any public contribution, not only comments, despite the parameter name; the same holds
     * for edit and delete.
     */
    fun vote(comment: PublicContribution<*>, direction: VoteDirection): Completable
    fun reply(parent: PublicContribution<*>, text: String): Single<Comment>
    fun edit(comment: PublicContribution<*>, text: String): Completable
    fun delete(comment: PublicContribution<*>): Completable
  }
  interface Subscriptions {
    /**
     * The Pair couples a String with the subscribed subreddits; what the String holds is up to the
     * implementation.
     */
    fun userSubscriptions(): Single<Pair<String, List<Subreddit>>>
  }
  /**
   * Call order for adding a user: open authorizationUrl, check each redirect with
   * isFinalRedirectUrl, then pass the matching URL to authenticate.
   */
  interface AuthorizationHelper {
    fun authorizationUrl(): String
    fun isFinalRedirectUrl(url: String): Boolean
    fun authenticate(url: String): Completable
  }
  interface AccountManager {
    fun login(user: User): Completable
  }
}
