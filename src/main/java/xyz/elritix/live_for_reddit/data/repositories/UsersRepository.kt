package xyz.elritix.live_for_reddit.data.repositories

/**
 * Has no members; SharedPrefsUsersRepository implements it.
 */
interface UsersRepository {

}
