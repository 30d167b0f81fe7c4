package xyz.elritix.live_for_reddit.data.interactors

import io.reactivex.Scheduler
import io.reactivex.Single

import net.zenvora.jraw.models.SearchSort
import net.zenvora.jraw.models.Submission
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.pagination.SearchPaginator

import xyz.elritix.live_for_reddit.data.FilterableSubreddits
import xyz.elritix.live_for_reddit.reddit.Reddit
import xyz.elritix.live_for_reddit.ui.gamethreads.Gamethread

/** Fetch the gamethreads posted in the sports multireddit */
class FetchGamethreads(search: Reddit.Search,
                       val filterableSubreddits: FilterableSubreddits,
                       val ioScheduler: Scheduler,
                       val mainScheduler: Scheduler) {
  /** Query to search for gamethreads, built from terms included within their titles */
  val query = "title:(((${arrayOf("Match", "Race", "Game", "Discussion", "Fight").joinToString(" OR ")}) AND Thread) OR (Race AND Discussion))"

  /** Paginator for the gamethreads of the last day, sorted by number of comments */
  val searchPaginator: Single<SearchPaginator> = search.multireddit("sampleuser", "sports")
      .map {
        // Checked inside map, so an over-long query fails the Single with IllegalArgumentException
        // rather than throwing when the object is built.
        require(query.length <= 512) { "Query exceeds 512 character limit" }
        // Up to 100 results per page, most-commented first, from the past day only;
        // fetchGamethreads reads just the first page.
        it.query(query)
            .limit(100)
            .sorting(SearchSort.COMMENTS)
            .timePeriod(TimePeriod.DAY)
            .build()
      }

  /** Fetch the first page of gamethreads */
  fun fetchGamethreads(paginator: SearchPaginator): Single<List<Submission>> =
      Single.fromCallable<List<Submission>> { paginator.first().children }
          .subscribeOn(ioScheduler)

  /** Fetch the gamethreads of the first page, delivered on the main scheduler */
  fun execute(): Single<List<Gamethread>> =
      searchPaginator
          .flatMap(FetchFirstPageFunction(this))
          .map(GamethreadsMapper(this))
          .observeOn(mainScheduler)
}
