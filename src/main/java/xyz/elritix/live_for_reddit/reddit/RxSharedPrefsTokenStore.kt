/*
 * Persists Reddit OAuth data per username as JSON in private shared preferences, and publishes the
 * stored user list on a BehaviorSubject. The base token store decides when doLoad and doPersist
 * run, and both go through updateUsersSubject, so subscribers get a fresh list on every load and
 * save.
 */
package xyz.elritix.live_for_reddit.reddit

import android.content.Context
import android.content.SharedPreferences

import com.squareup.moshi.JsonAdapter

import io.reactivex.subjects.BehaviorSubject

import net.zenvora.jraw.JrawUtils
import net.zenvora.jraw.models.PersistedAuthData
import net.zenvora.jraw.oauth.DeferredPersistentTokenStore

import xyz.elritix.live_for_reddit.data.User

class RxSharedPrefsTokenStore(
    context: Context,
    private val storedUsersSubject: BehaviorSubject<List<User>>
) : DeferredPersistentTokenStore() {

  private val sharedPrefs: SharedPreferences = context.getSharedPreferences(
      "com.example.live_for_reddit.TokenStore", Context.MODE_PRIVATE
  )

  override fun doLoad(): Map<String, PersistedAuthData> {
    // Entries that are not Strings are skipped; a String that fromJson cannot turn into
    // PersistedAuthData either throws or yields null, and the !! then throws.
    val map = sharedPrefs.all
        .filter { it.value is String } // Only interested in String values
        .map { (username: String, json: Any?) ->
          Pair(username, adapter.fromJson(json as String)!!)
        }
        .toMap()

    updateUsersSubject(map)
    return map
  }

  override fun doPersist(data: Map<String, PersistedAuthData>) {
    updateUsersSubject(data)

    val editor = sharedPrefs.edit()
    // Clearing first removes users missing from data, so the preferences end up matching the map
    // exactly.
    editor.clear()
    for ((username, authData) in data) {
      editor.putString(username, adapter.toJson(authData))
    }
    editor.apply()
  }

  fun updateUsersSubject(all: Map<String, PersistedAuthData>) {
    val users = mutableListOf<User>()

    // The userless key is filtered out and re-added at the end, so the guest entry is always
    // present and always last; keys {"alice", "<userless>"} give [alice, <userless>].
    val names = all.keys
        .filterNot { it == "<userless>" }
        .toMutableList()

    names.apply {
      add("<userless>")
    }
    names.mapTo(users) { name ->
      User.fromUsername(name)
    }

    storedUsersSubject.onNext(users)
  }

  companion object {
    private val adapter: JsonAdapter<PersistedAuthData> =
        JrawUtils.moshi.adapter(PersistedAuthData::class.java)
  }

}
