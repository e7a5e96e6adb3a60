// Stand-in for the Pangle ad SDK's TTAdSdk (not served; an ad service is not rebuilt): init takes
// the config and keeps it; no ad is ever shown.
package com.bytedance.sdk.openadsdk

import android.content.Context

object TTAdSdk {
    var config: TTAdConfig? = null
        private set

    @JvmStatic
    fun init(context: Context, config: TTAdConfig) {
        this.config = config
    }
}
