/*
 * Static helpers that turn Reddit comments and relative paths into full web addresses and pull
 * post ids out of Reddit links.
 */
package xyz.elritix.live_for_reddit.utils

import java.util.regex.Pattern

import net.zenvora.jraw.models.Comment

class RedditUtils {
    companion object {

        fun commentPermalink(comment: Comment): String {
            // Drops the first three characters of the submission full name to get the id placed in
            // the comments path.
            val submissionId = comment.submissionFullName.substring(3)
            return "https://www.reddit.com/r/${comment.subreddit}/comments/$submissionId/-/${comment.id}"
        }

        /**
         * @return the Reddit post ID from the given URL, or null if the URL isn't a Reddit post
         */
        fun getIdFromUrl(url: String): String? {
            // First try the standard form: reddit.com/r/AskReddit/comments/paw4c1/
            // Then try the short form: redd.it/paw4c1
            with(Pattern.matches("https?://(?:[A-z]{2,3}\\.)?reddit.com/(?:[A-z\u00C0-\u00ff0-9_/]+)?comments/(\\w+)(?:.+)?", url)) {
                // Each form is matched against the whole string first, then run through find so
                // group one holds the id; the standard form is tried before the short form, a
                // short link's id excludes any trailing slash, and a string matching neither
                // returns null.
                val matcher = when (this) {
                    true -> Pattern.compile("https?://(?:[A-z]{2,3}\\.)?reddit.com/(?:[A-z\u00C0-\u00ff0-9_/]+)?comments/(\\w+)(?:.+)?").matcher(url)
                    false -> when (Pattern.matches("(?:https?://)?(?:www\\.)?redd.it/([A-z\u00C0-\u00ff0-9_]+)/?", url)) {
                        true -> Pattern.compile("(?:https?://)?(?:www\\.)?redd.it/([A-z\u00C0-\u00ff0-9_]+)/?").matcher(url)
                        false -> return null
                    }
                }

                return when (matcher.find()) {
                    true -> matcher.group(1)
                    false -> null
                }
            }
        }

        /**
         * The check ignores case: only paths starting with /u/ or /r/ get the www reddit host
         * prepended, and any other string, including a full link, comes back unchanged.
         */
        fun prefixedUrl(url: String): String {
            return if (url.startsWith("/u/", true) || url.startsWith("/r/", true)) {
                "https://www.reddit.com$url"
            } else url
        }
    }
}
