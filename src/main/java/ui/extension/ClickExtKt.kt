package ui.extension

import android.view.View
import c.a.a.a.g_2

/**
 * 点击事件，回调当前 View.
 *
 */
fun View.onClick(call:(view:View)->Unit){
  this.setOnClickListener(object : g_2.c_2() {
    override fun a(v: View?) {
      // Always passes the receiver, not v, so call also runs when v is null.
      call.invoke(this@onClick)
    }

  })
}
