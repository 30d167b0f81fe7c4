/*
 * DiffUtil callback that compares two comment snapshots. Items count as the same comment when
 * their ids match. Their contents count as equal when eight displayed fields match. For a same-id
 * pair whose contents differ, it returns a list of Payload tags naming each changed field. The
 * adapters pass that list to LiveCommentItemView.bind for partial updates.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import androidx.recyclerview.widget.DiffUtil

class LiveCommentsDiffer(
  private val old: List<LiveComment>,
  private val new: List<LiveComment>
) : DiffUtil.Callback() {

  /**
   * One tag per compared field; HAS_CHILDREN stands for hasMoreChildren.
   */
  enum class Payload {
    SCORE,
    VOTE,
    HAS_CHILDREN,
    BODY,
    AGE,
    IS_AUTHOR,
    AUTHOR,
    FLAIR,
  }

  override fun getOldListSize(): Int {
    return old.size
  }

  override fun getNewListSize(): Int {
    return new.size
  }

  /**
   * Matching on id means an edited comment keeps its row and is reported as a change rather than a
   * removal plus an insertion.
   */
  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    return old[oldItemPosition].id == new[newItemPosition].id
  }

  /**
   * Checks the same eight fields that getChangePayload tags, so any pair found unequal here gets
   * at least one tag there.
   */
  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldItem = old[oldItemPosition]
    val newItem = new[newItemPosition]

    return oldItem.score == newItem.score
      && oldItem.vote == newItem.vote
      && oldItem.body == newItem.body
      && oldItem.age == newItem.age
      && oldItem.hasMoreChildren == newItem.hasMoreChildren
      && oldItem.isAuthor == newItem.isAuthor
      && oldItem.author == newItem.author
      && oldItem.flair == newItem.flair
  }

  /**
   * DiffUtil calls this only for pairs with equal ids and unequal contents. Tags follow the order
   * of the checks, not the enum order, so FLAIR comes before AUTHOR. If the score and age change,
   * the result is [SCORE, AGE]. The result is always a List, never null.
   */
  override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
    val payload = mutableListOf<Payload>()

    val oldItem = old[oldItemPosition]
    val newItem = new[newItemPosition]

    if (oldItem.score != newItem.score) {
      payload.add(Payload.SCORE)
    }

    if (oldItem.vote != newItem.vote) {
      payload.add(Payload.VOTE)
    }

    if (oldItem.body != newItem.body) {
      payload.add(Payload.BODY)
    }

    if (oldItem.age != newItem.age) {
      payload.add(Payload.AGE)
    }

    if (oldItem.hasMoreChildren != newItem.hasMoreChildren) {
      payload.add(Payload.HAS_CHILDREN)
    }

    if (oldItem.isAuthor != newItem.isAuthor) {
      payload.add(Payload.IS_AUTHOR)
    }

    if (oldItem.flair != newItem.flair) {
      payload.add(Payload.FLAIR)
    }

    if (oldItem.author != newItem.author) {
      payload.add(Payload.AUTHOR)
    }

    return payload
  }
}
