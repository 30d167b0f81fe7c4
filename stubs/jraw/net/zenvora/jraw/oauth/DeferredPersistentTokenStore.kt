// Stand-in for the Reddit client library's DeferredPersistentTokenStore: tokens per username in memory, read with
// load() and written with persist() (automatically after each change once setAutoPersist(true)) by doLoad/doPersist.
package net.zenvora.jraw.oauth

import net.zenvora.jraw.models.AutoValue_PersistedAuthData
import net.zenvora.jraw.models.OAuthData
import net.zenvora.jraw.models.PersistedAuthData

abstract class DeferredPersistentTokenStore {
    private val data = LinkedHashMap<String, PersistedAuthData>()
    private var autoPersist = false

    protected abstract fun doLoad(): Map<String, PersistedAuthData>

    protected abstract fun doPersist(data: Map<String, PersistedAuthData>)

    @Synchronized
    fun load() {
        data.clear()
        data.putAll(doLoad())
    }

    @Synchronized
    fun persist() = doPersist(LinkedHashMap(data))

    fun setAutoPersist(autoPersist: Boolean) {
        this.autoPersist = autoPersist
    }

    @Synchronized
    fun fetchLatest(username: String): OAuthData? = data[username]?.latest

    @Synchronized
    fun fetchRefreshToken(username: String): String? = data[username]?.refreshToken

    fun storeLatest(username: String, latest: OAuthData?) = store(username, latest, fetchRefreshToken(username))

    fun deleteLatest(username: String) = storeLatest(username, null)

    fun deleteRefreshToken(username: String) = store(username, fetchLatest(username), null)

    /** A username with neither token is dropped. */
    @Synchronized
    internal fun store(username: String, latest: OAuthData?, refreshToken: String?) {
        if (latest == null && refreshToken == null) data.remove(username)
        else data[username] = AutoValue_PersistedAuthData(latest, refreshToken)
        if (autoPersist) persist()
    }
}
