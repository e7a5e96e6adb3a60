/*
 * Subclasses supply view creation under a parent and binding of a holder per position and
 * LoadMoreStatus.
 */
package adapter.loadmore

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class LoadMoreView {

  abstract fun createView(parent: ViewGroup): View

  abstract fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus)

}
