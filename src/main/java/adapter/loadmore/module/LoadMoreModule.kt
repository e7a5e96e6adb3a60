/*
 * Open class whose methods hand out a LoadMoreView, a LoadMoreStatus and a Boolean and accept a
 * BaseViewHolder or an Int offset; they are final, so subclasses cannot replace them.
 */
package adapter.loadmore.module

import adapter.loadmore.LoadMoreStatus
import adapter.loadmore.LoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class LoadMoreModule {
  fun getLoadMoreView(): LoadMoreView {
    throw NullPointerException()
  }

  fun bindLoadMore(holder: BaseViewHolder) {
    throw NullPointerException()
  }

  fun isEnabled(): Boolean {
    throw NullPointerException()
  }

  fun getLoadMoreStatus(): LoadMoreStatus {
    throw NullPointerException()
  }

  fun setPreloadOffset(preloadOffset: Int) {
    throw NullPointerException()
  }
}
