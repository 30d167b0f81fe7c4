/*
 * Checks that RedditUtils.getIdFromUrl takes the post id from reddit.com comment links and redd.it
 * short links, with or without scheme and trailing slash.
 */
package xyz.elritix.live_for_reddit.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RedditUtilsTest {
    @Test
    fun postIdsComeFromTheLongAndShortFormsOnly() {
        assertEquals("mt1ars", RedditUtils.getIdFromUrl("https://www.reddit.com/r/soccer/comments/mt1ars/match_thread/"))
        assertEquals("mt1ars", RedditUtils.getIdFromUrl("https://redd.it/mt1ars"))
        assertEquals("gtcel", RedditUtils.getIdFromUrl("redd.it/gtcel/"))
        // The same path on another host gives null.
        assertNull(RedditUtils.getIdFromUrl("https://example.org/r/soccer/comments/mt1ars/"))
    }
}
