// Stand-in for the Pangle ad SDK's TTAdConfig (not served; an ad service is not rebuilt): keeps
// what AdSdkManager's builder calls set.
package com.bytedance.sdk.openadsdk

class TTAdConfig private constructor(val appId: String?, val appName: String?) {

    class Builder {
        private var appId: String? = null
        private var appName: String? = null

        fun appId(appId: String) = apply { this.appId = appId }
        fun useTextureView(useTextureView: Boolean) = this
        fun appName(appName: String) = apply { this.appName = appName }
        fun titleBarTheme(theme: Int) = this
        fun directDownloadNetworkType(vararg types: Int) = this
        fun allowShowNotify(allow: Boolean) = this
        fun supportMultiProcess(support: Boolean) = this
        fun allowShowPageWhenScreenLock(allow: Boolean) = this
        fun debug(debug: Boolean) = this
        fun build() = TTAdConfig(appId, appName)
    }
}
