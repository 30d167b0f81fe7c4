/*
 * Sealed user type that is either the shared GuestUser singleton or a NormalUser per name.
 * fromUsername maps the literal "<userless>" to GuestUser and any other string to a new
 * NormalUser.
 */
package xyz.elritix.live_for_reddit.data

sealed class User {

  val username: String

  constructor(username: String) {
    this.username = username
  }

  object GuestUser : User(username = "Guest")

  class NormalUser(username: String) : User(username)

  override fun toString(): String {
    return "${javaClass.simpleName}(username=\"$username\")"
  }

  companion object {

    fun fromUsername(username: String): User {
      return when (username) {
        "<userless>" -> GuestUser
        else -> NormalUser(username)
      }
    }
  }
}
