/*
 * Writes info-level xlog lines, with fixed tags for API and web view messages.
 */
package app.util

import com.tencent.mars.xlog.Log

fun logApiInfo(msg: String) {
    log(msg, "BHApiInfo")
}

fun logWebView(msg: String) {
    log(msg, "X5WebView")
}

fun log(msg: String, tag: String = "bigHouse") {
    Log.i(tag, msg)
}
