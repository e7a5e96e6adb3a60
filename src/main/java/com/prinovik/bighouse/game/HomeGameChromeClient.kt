/*
 * A chrome client whose progress callback only passes through to the default handling.
 */
package com.prinovik.bighouse.game

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

class HomeGameChromeClient : WebChromeClient(){

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)
    }
}
