/*
 * Adapts fetchGamethreads to a Function so a paginator Single can be flatMapped into its
 * submissions.
 */
package xyz.elritix.live_for_reddit.data.interactors

import io.reactivex.Single
import io.reactivex.functions.Function

import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.pagination.SearchPaginator

/** Fetch the gamethreads of a paginator */
class FetchFirstPageFunction(private val gamethreads: FetchGamethreads) :
    Function<SearchPaginator, Single<List<Submission>>> {
  /**
   * Loads only the first page, subscribed on the ioScheduler.
   */
  override fun apply(paginator: SearchPaginator) = gamethreads.fetchGamethreads(paginator)
}
