/*
 * Sort and time period are mutable, and the factory reads them only when it creates a data source.
 */
package xyz.elritix.live_for_reddit.data.paging

import net.zenvora.jraw.models.SubredditSort
import net.zenvora.jraw.models.TimePeriod
import net.zenvora.jraw.pagination.Paginator

data class SubredditParams(
        var sort: SubredditSort = SubredditSort.HOT,
        var timePeriod: TimePeriod = Paginator.DEFAULT_TIME_PERIOD
)
