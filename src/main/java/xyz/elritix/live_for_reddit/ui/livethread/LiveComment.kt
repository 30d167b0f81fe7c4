/*
 * Holds one live-thread comment as shown in the list, carrying display fields next to the
 * underlying jraw Comment. Identity is the id alone, so two instances with different scores or
 * bodies compare equal. Parceling writes fields in a fixed order that createFromParcel reads back.
 * The Comment travels as JSON through an adapter taken from the app's Dagger component, so
 * Injector must already hold a DaggerAppComponent.
 */
package xyz.elritix.live_for_reddit.ui.livethread

import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.TextUtils

import net.zenvora.jraw.models.Comment
import net.zenvora.jraw.models.VoteDirection

import xyz.elritix.live_for_reddit.di.DaggerAppComponent
import xyz.elritix.live_for_reddit.di.Injector

data class LiveComment(val id: String,
                       val author: String,
                       val score: Int,
                       val depth: Int,
                       val body: Spannable,
                       val vote: VoteDirection,
                       val age: String,
                       val flair: String?,
                       val subject: Comment,
                       val isEdited: Boolean,
                       val hasMoreChildren: Boolean,
                       val isAuthor: Boolean,
                       val isArchived: Boolean
) : Parcelable {

  /**
   * Overrides data-class equality so only id counts; hashCode hashes the same field to keep the
   * two consistent.
   */
  override fun equals(other: Any?): Boolean {
    return if (other !is LiveComment) {
      false
    } else {
      other.id == id
    }
  }

  override fun hashCode() = id.hashCode()

  override fun toString(): String {
    // Newlines become spaces to keep the summary on one line, e.g. author bob, score 3, body
    // "hi\nthere" gives "bob [3] - hi there".
    return "$author [$score] - ${body.toString().replace("\n", " ")}"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(author)
    parcel.writeInt(score)
    parcel.writeInt(depth)
    TextUtils.writeToParcel(body, parcel, flags)
    // Stored as text that createFromParcel turns back with valueOf, so the written string must
    // name a constant.
    parcel.writeString(vote.toString())
    parcel.writeString(age)
    // flair may be null, and it is the only string read back without a non-null assertion.
    parcel.writeString(flair)
    val commentAdapter = (Injector.get() as DaggerAppComponent).commentAdapterProvider.get()
    parcel.writeString(commentAdapter.adapter.toJson(subject))
    // Each boolean takes one byte, 1 or 0; reading treats any nonzero byte as true.
    parcel.writeByte(if (isEdited) 1.toByte() else 0.toByte())
    parcel.writeByte(if (hasMoreChildren) 1.toByte() else 0.toByte())
    parcel.writeByte(if (isAuthor) 1.toByte() else 0.toByte())
    parcel.writeByte(if (isArchived) 1.toByte() else 0.toByte())
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LiveComment> {
    override fun createFromParcel(parcel: Parcel): LiveComment {
      // Reads must mirror writeToParcel field for field, or every later value shifts.
      val id = parcel.readString()!!
      val author = parcel.readString()!!
      val score = parcel.readInt()
      val depth = parcel.readInt()
      val body = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel) as Spannable
      val vote = VoteDirection.valueOf(parcel.readString()!!)
      val age = parcel.readString()!!
      val flair = parcel.readString()
      val commentAdapter = (Injector.get() as DaggerAppComponent).commentAdapter()
      val jsonObject = parcel.readString()!!
      val subject = commentAdapter.adapter.fromJson(jsonObject) ?: throw RuntimeException("Unable to deserialize. Deserialized value was null. $jsonObject")
      val isEdited = parcel.readByte() != 0.toByte()
      val hasMoreChildren = parcel.readByte() != 0.toByte()
      val isAuthor = parcel.readByte() != 0.toByte()
      val isArchived = parcel.readByte() != 0.toByte()
      return LiveComment(id, author, score, depth, body, vote, age, flair, subject, isEdited, hasMoreChildren, isAuthor, isArchived)
    }

    override fun newArray(size: Int): Array<LiveComment?> {
      return arrayOfNulls(size)
    }
  }


}
