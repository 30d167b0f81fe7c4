/*
 * Serves a user's subreddit subscriptions and keeps the local table in step with the account.
 * getUserSubscriptions puts three fixed defaults ahead of the rows stored for a user.
 * syncSubscriptions fetches the account list, maps it with SyncSubscriptionsMapper and passes it
 * to SyncSubscriptionsSaver, which calls back into saveToDatabase. shouldSyncFromRemote tells
 * callers whether a user has nothing stored yet, and results arrive on mainScheduler.
 */
package xyz.elritix.live_for_reddit.data.repositories

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import xyz.elritix.live_for_reddit.data.User
import xyz.elritix.live_for_reddit.data.database.dao.SubscriptionDao
import xyz.elritix.live_for_reddit.data.database.dao.SubscriptionDao_Impl
import xyz.elritix.live_for_reddit.data.database.entitiies.Subscription
import xyz.elritix.live_for_reddit.reddit.Reddit.Subscriptions

/**
 * A repository that handles everything [Subscription]-related (e.g. synchronization, getting user
 * subscriptions, etc.)
 */
class SubscriptionsRepository(
    private val subscriptions: Subscriptions,
    private val subscriptionsDao: SubscriptionDao,
    private val bgScheduler: Scheduler,
    private val mainScheduler: Scheduler
) {
    fun getUserSubscriptions(user: User): Observable<List<Subscription>> = when (user) {
        is User.GuestUser -> Observable.just(defaultSubs).observeOn(mainScheduler)
        is User.NormalUser -> subscriptionsDao.userSubscriptions(user.username).map {
            // The defaults always come first, so a user with two stored rows yields five items:
            // frontpage, popular, all, then those two.
            defaultSubs + it
        }.observeOn(mainScheduler)
    }

    /**
     * Inserts subs, then deletes this user's rows whose subreddit is not in subs, each step in its
     * own transaction, so the stored rows end up matching subs.
     */
    fun saveToDatabase(username: String, subs: List<Subscription>) = Completable.fromAction {
        val dao = subscriptionsDao as SubscriptionDao_Impl

        // insert new subscriptions
        dao.__db.assertNotSuspendingTransaction()
        dao.__db.beginTransaction()
        try {
            dao.__insertionAdapterOfSubscription.insert(subs)
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
        }

        // remove old subscriptions
        val subreddits = subs.map { it.subreddit }
        dao.__db.assertNotSuspendingTransaction()
        // Adds one ? per subreddit. For subreddits a and b the SQL reads NOT IN(?,?), with
        // username bound at index 1, a at 2 and b at 3.
        val placeholders = subreddits.joinToString(",") { "?" }
        val sql = "\n        DELETE FROM subscription\n        WHERE username = ?\n" +
            "        AND subreddit NOT IN($placeholders)\n    "
        val statement = dao.__db.compileStatement(sql)
        statement.bindString(1, username)
        subreddits.forEachIndexed { index, subreddit -> statement.bindString(index + 2, subreddit) }
        dao.__db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.__db.setTransactionSuccessful()
        } finally {
            dao.__db.endTransaction()
            // This compiled statement belongs to this call and is not shared, so it is closed
            // rather than released.
            statement.close()
        }
    }.subscribeOn(bgScheduler)

    /**
     * Replaces the stored subscriptions of the signed-in user with those of their account.
     */
    fun syncSubscriptions(): Completable = subscriptions.userSubscriptions()
        .map(SyncSubscriptionsMapper)
        .flatMapCompletable(SyncSubscriptionsSaver(this))
        .observeOn(mainScheduler)

    /**
     * True only for a signed-in user with zero stored rows, and the count query runs on
     * bgScheduler.
     */
    fun shouldSyncFromRemote(user: User): Single<Boolean> = when (user) {
        // There are no subs to sync from remote, with guest mode
        is User.GuestUser -> Single.just(false).observeOn(mainScheduler)

        // Check if the user is subscribed to any subreddits
        is User.NormalUser -> Single
            .fromCallable { subscriptionsDao.subscriptionsCount(user.username) == 0 }
            .subscribeOn(bgScheduler)
            .observeOn(mainScheduler)
    }

    private val defaultSubs = listOf(
        Subscription.defaultSub("frontpage", "Frontpage"),
        Subscription.defaultSub("popular", "Popular"),
        Subscription.defaultSub("all", "All")
    )
}
