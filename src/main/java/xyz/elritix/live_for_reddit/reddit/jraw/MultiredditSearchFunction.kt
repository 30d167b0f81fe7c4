package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.functions.Function

import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.pagination.SearchPaginator

class MultiredditSearchFunction(
    private val username: String, private val multireddit: String
) :
    Function<RedditClient, SearchPaginator.Builder> {

  /**
   * Builds a search paginator builder for username's multireddit using whichever client is passed.
   */
  override fun apply(client: RedditClient): SearchPaginator.Builder {
    return SearchPaginator.inMultireddit(client, username, multireddit)
  }
}
