package xyz.elritix.live_for_reddit.data.repositories

import com.f2prateek.rx.preferences2.Preference

import xyz.elritix.live_for_reddit.data.FilterableSubreddits

/**
 * The gamethreads filter: the subreddits chosen (kept in preferences) among all the supported ones.
 */
class SharedPrefsSubredditFilterRepository(
    val filters: Preference<Set<String>>,
    filterableSubreddits: FilterableSubreddits
) {
    val allFilters: Set<String> = filterableSubreddits.subredditMap.keys.filterNotNull().toSortedSet()
}
