/*
 * States that a paging load reports; only Error carries display text.
 */
package xyz.elritix.live_for_reddit.data.paging

sealed class PagingStatus {
    object LoadingInitial : PagingStatus()
    object LoadingAfter : PagingStatus()
    object Success : PagingStatus()
    class Error(val message: String) : PagingStatus()
}
