/*
 * Debounced click listener that passes the receiver view, not the listener's argument, to the
 * callback.
 */
package ui.extension

import android.view.View
import com.blankj.utilcode.util.ClickUtils

/**
 * 点击事件，回调当前 View.
 *
 */
fun View.onClick(call:(view:View)->Unit){
  this.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
    override fun onDebouncingClick(v: View?) {
      call.invoke(this@onClick)
    }

  })
}
