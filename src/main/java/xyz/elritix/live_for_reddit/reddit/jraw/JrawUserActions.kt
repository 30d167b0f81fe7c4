/*
 * Performs vote, reply, edit and delete on a contribution using the current client. Each call
 * waits for the subject's first client, turns the contribution into a reference bound to that
 * client, starts the request on the background scheduler, and delivers the outcome on the main
 * scheduler.
 */
package xyz.elritix.live_for_reddit.reddit.jraw

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import net.zenvora.jraw.RedditClient
import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.PublicContribution
import net.zenvora.jraw.models.VoteDirection
import xyz.elritix.live_for_reddit.reddit.Reddit.UserActions

class JrawUserActions constructor(
        private val clientSubject: BehaviorSubject<RedditClient>,
        private val bgScheduler: Scheduler,
        private val mainScheduler: Scheduler
) : UserActions {
    /**
     * ignoreElement drops the value returned by setVote, so subscribers see only completion or the
     * error thrown by the request.
     */
    override fun vote(thing: PublicContribution<*>, direction: VoteDirection): Completable
            = clientSubject
            .firstOrError()
            .map { client: RedditClient -> thing.toReference(client).setVote(direction) }
            .ignoreElement()
            .subscribeOn(bgScheduler)
            .observeOn(mainScheduler)

    /**
     * Unlike the other actions, this keeps the request's result and emits the newly created
     * Comment.
     */
    override fun reply(parent: PublicContribution<*>, body: String): Single<Comment>
            = clientSubject
            .firstOrError()
            .map { client: RedditClient -> parent.toReference(client).reply(body) }
            .subscribeOn(bgScheduler)
            .observeOn(mainScheduler)


    override fun edit(thing: PublicContribution<*>, body: String): Completable
            = clientSubject
            .firstOrError()
            .map { client: RedditClient -> thing.toReference(client).edit(body) }
            .ignoreElement()
            .subscribeOn(bgScheduler)
            .observeOn(mainScheduler)

    /**
     * Nothing runs until subscription; subscribeOn comes before observeOn, so only the terminal
     * signal hops to the main scheduler.
     */
    override fun delete(thing: PublicContribution<*>): Completable
            = clientSubject
            .firstOrError()
            .map { client: RedditClient -> thing.toReference(client).delete() }
            .ignoreElement()
            .subscribeOn(bgScheduler)
            .observeOn(mainScheduler)

}
