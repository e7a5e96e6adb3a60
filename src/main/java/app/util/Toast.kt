/*
 * Shows a short toast through ToastUtils with the given text.
 */
package app.util

import com.blankj.utilcode.util.ToastUtils

fun toast(msg: String) { ToastUtils.showShort(msg) }
