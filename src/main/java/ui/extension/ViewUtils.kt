package ui.extension

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Sets up [view] and invokes [listener] when it is clicked.
 */
fun setOnClick(view: View, listener: (() -> Unit)?) {
    ClickUtils.applyPressedViewScale(view)
    ClickUtils.applyPressedViewAlpha(view)
    view.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
        override fun onDebouncingClick(v: View?) {
            // The listener runs only when the clicked view is non-null.
            v?.apply {
                listener?.invoke()
            }
        }
    })
}

/**
 * Hands [list] to the adapter of [recyclerView] when it is a [BaseQuickAdapter].
 */
fun <T> setItems(recyclerView: RecyclerView, list: Collection<T>?) {
    // A null list or an adapter that is not a BaseQuickAdapter leaves the adapter untouched.
    if (list != null) {
        (recyclerView.adapter as? BaseQuickAdapter<T, *>)?.setList(list)
    }
}


/**
 * Invokes [listener] with the position, the item and the clicked view.
 */
fun setOnItemClickListener(recyclerView: RecyclerView, listener: ((position: Int, data: Any, view: View) -> Unit)?) {
    // A null listener leaves any listener already on the adapter in place.
    if (listener != null) {
        (recyclerView.adapter as? BaseQuickAdapter<Any, BaseViewHolder>)?.apply {
            setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                    // A null item at position throws instead of reaching the listener.
                    listener.invoke(position, this@apply.data[position] ?: throw NullPointerException(), view)
                }
            })
        }
    }
}

/**
 * Leaves the view as it is when [enabled] is null.
 */
fun setEnabled(view: View, enabled: Boolean?) {
    if (enabled != null) view.isEnabled = enabled
}

fun setVisible(view: View, visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Adds the status bar height to the top padding unless [apply] is false.
 */
fun applyStatusBarPadding(viewGroup: ViewGroup, apply: Boolean?) {
    // Null counts as true; only an explicit false skips the padding.
    if (false != apply) {
        viewGroup.setPadding(viewGroup.paddingLeft, BarUtils.getStatusBarHeight() + viewGroup.paddingTop, viewGroup.paddingRight, viewGroup.paddingBottom)
    }
}
