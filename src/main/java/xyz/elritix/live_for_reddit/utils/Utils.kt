package xyz.elritix.live_for_reddit.utils

import android.util.Patterns

class Utils {
    companion object {

        /**
         * @return the web URLs found in the text, in the order they appear
         */
        fun getUrlsFromText(text: String): List<String> {
            val matcher = Patterns.WEB_URL.matcher(text)
            val urls = mutableListOf<String>()
            while (matcher.find()) {
                urls.add(matcher.group())
            }
            return urls
        }
    }
}
