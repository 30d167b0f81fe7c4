package xyz.elritix.live_for_reddit.reddit

/**
 * Marker interfaces grouping Reddit capabilities; none of them declares members.
 */
interface Reddit {
  interface Search
  interface Subreddits
  interface Submissions
  interface UserActions
  interface Subscriptions
  interface AuthorizationHelper
  interface AccountManager
}
