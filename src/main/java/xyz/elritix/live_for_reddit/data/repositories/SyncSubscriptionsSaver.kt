/*
 * Unpacks the username and mapped list and returns saveToDatabase's Completable to
 * flatMapCompletable, so the save runs on the repository's bgScheduler once subscribed.
 */
package xyz.elritix.live_for_reddit.data.repositories

import io.reactivex.Completable
import io.reactivex.functions.Function

import kotlin.Pair

import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription

class SyncSubscriptionsSaver(
    private val repository: SubscriptionsRepository
) : Function<Pair<String, List<Subscription>>, Completable> {
    override fun apply(subsPair: Pair<String, List<Subscription>>): Completable {
        val (username, subscriptions) = subsPair
        return repository.saveToDatabase(username, subscriptions)
    }
}
