/*
 * Feeds paged Submission items into a RecyclerView and appends one extra status row at the end
 * while the next page loads or after a load error. Whether that row exists is derived from
 * pagingStatus: getItemCount adds one for it, and getItemViewType returns layout resource IDs as
 * view types, so onCreateViewHolder can inflate by ID. setPagingStatus compares the old and new
 * row state to send the matching remove, change or insert notification. Click and retry callbacks
 * are attached when holders are created, not on each bind.
 */
package xyz.elritix.live_for_reddit.ui.subreddits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.zenvora.jraw.models.Submission
import xyz.elritix.live_for_reddit.R
import xyz.elritix.live_for_reddit.data.paging.PagingStatus

class SubmissionsAdapter(
  private val onSubmissionClick: (submission: Submission) -> Unit,
  private  val onRetryClick: () -> Unit
): PagedListAdapter<Submission, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
  companion object {

    /**
     * Because only the comment count is compared, a title or thumbnail change on an item with the
     * same id does not cause its row to be rebound.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Submission>() {
      // The ID property identifies when items are the same.
      override fun areItemsTheSame(oldItem: Submission, newItem: Submission) =
        oldItem.id == newItem.id

      // Contents are considered unchanged while the comment count stays the same.
      override fun areContentsTheSame(oldItem: Submission, newItem: Submission) =
        oldItem.commentCount == newItem.commentCount
    }
  }

  /**
   * Null until the first setPagingStatus call, and null means no extra row is shown.
   */
  private var pagingStatus: PagingStatus? = null

  override fun getItemCount(): Int {
    // Example: 20 loaded submissions with LoadingAfter give 21 rows, and the last one is the
    // status row.
    return super.getItemCount() + if (hasExtraRow()) 1 else 0
  }

  override fun getItemViewType(position: Int): Int {
    // Position itemCount - 1 is the status row only when that row exists; otherwise it is the last
    // submission.
    return if (hasExtraRow() && position == itemCount -1) {
      R.layout.list_item_submissions_paging_status
    } else {
      R.layout.list_item_post
    }
  }

  private fun hasExtraRow(): Boolean {
    return pagingStatus == PagingStatus.LoadingAfter || pagingStatus is PagingStatus.Error
  }

  class SubmissionViewHolder(
    val item: SubmissionListItemView
  ): RecyclerView.ViewHolder(item)

  class PagingStatusViewHolder(
    item: View
  ): RecyclerView.ViewHolder(item) {
    val errorTextView: TextView = item.findViewById(R.id.paging_error_text)
    val errorRetryBtn: Button = item.findViewById(R.id.paging_error_retry_button)
    val spinner: ProgressBar = item.findViewById(R.id.paging_spinner)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // View types are layout IDs, so the status branch inflates its layout directly from viewType.
    return when (viewType) {
      R.layout.list_item_submissions_paging_status -> {
        val view = LayoutInflater
          .from(parent.context).inflate(viewType, parent, false)

        val holder = PagingStatusViewHolder(view)
        holder.errorRetryBtn.setOnClickListener {
          onRetryClick()
        }
        holder
      }
      R.layout.list_item_post -> {
        val item = SubmissionListItemView(parent.context)
        item.setClickListener(onSubmissionClick)
        SubmissionViewHolder(item)
      }
      else-> throw IllegalArgumentException("Unknown view type: $viewType")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      R.layout.list_item_submissions_paging_status -> {
        // This branch is reached only when hasExtraRow was true, so the status is LoadingAfter or
        // Error here.
        pagingStatus?.let {
          val statusHolder = holder as PagingStatusViewHolder
          if (it == PagingStatus.LoadingAfter) {
            statusHolder.errorRetryBtn.visibility = View.GONE
            statusHolder.errorTextView.visibility = View.GONE
            statusHolder.spinner.visibility = View.VISIBLE
          } else if (it is PagingStatus.Error) {
            statusHolder.spinner.visibility = View.GONE
            statusHolder.errorTextView.visibility = View.VISIBLE
            statusHolder.errorRetryBtn.visibility = View.VISIBLE

            statusHolder.errorTextView.text = it.message
          }
        }
      }
      R.layout.list_item_post -> {
        (holder as SubmissionViewHolder).item.bind(getItem(position)!!)
      }
    }
  }

  fun setPagingStatus(newStatus: PagingStatus) {
    // Captured before the assignment because hasExtraRow reads pagingStatus.
    val hadExtraRow = hasExtraRow()
    pagingStatus = newStatus

    if (newStatus == PagingStatus.LoadingInitial || newStatus == PagingStatus.Success) {
      if (hadExtraRow) {
        // super.getItemCount() excludes the extra row, so it equals that row's position; with 20
        // submissions, the row at position 20 is removed.
        notifyItemRemoved(super.getItemCount())
      }
    } else if (newStatus is PagingStatus.Error || newStatus == PagingStatus.LoadingAfter) {
      if (hadExtraRow) {
        // The row already exists, so it is rebound to switch between the spinner and the error
        // message.
        notifyItemChanged(itemCount - 1)
      } else {
        // The new row goes right after the last submission, at position super.getItemCount().
        notifyItemInserted(super.getItemCount())
      }
    }
  }
}
