/*
 * Open class with an empty companion object, one method taking a RecyclerView and one a
 * BaseViewHolder.
 */
package adapter.loadmore.module

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class LoadMoreHelper {

  companion object

  fun attachTo(recyclerView: RecyclerView) {
    throw NullPointerException()
  }

  fun bindHolder(holder: BaseViewHolder) {
    throw NullPointerException()
  }
}
