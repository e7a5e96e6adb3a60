/*
 * Sets up the ad SDK for the app. init forwards to initTtSdk, which looks up the current channel's
 * key and builds the SDK config from that key's app id and the app name resource.
 */
package app.ads

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.prinovik.bighouse.R

/**
 *  TTAdSdk全局的配置参数信息
 */
object AdSdkManager {

    fun init(application: Application) {
        //穿山甲
        initTtSdk(application)
    }

    fun initTtSdk(application: Application) {
        // The key is read at this moment, so HouseApplication.channelName must already hold the
        // channel's value before init runs. Only the key's appId is passed into the SDK config.
        val selectForChannel = AdPlatformKey.selectForChannel()
        TTAdSdk.init(application,
                TTAdConfig.Builder()
                        .appId(selectForChannel.appId)
                        /**
                         * 是否使用TextureView播放视频
                         */
                        .useTextureView(true)
                        /**
                         * 应用名称
                         */
                        .appName(application.resources.getString(R.string.app_name))
                        /**
                         * 落地页主题
                         */
                        .titleBarTheme(1)
                        /**
                         * 允许直接下载的网络状态集合
                         */
                        .directDownloadNetworkType(4, 1, 5, 3, 2) //是否允许sdk展示通知栏提示
                        .allowShowNotify(true) //是否支持多进程，true支持
                        .supportMultiProcess(true)
                        .allowShowPageWhenScreenLock(false) //是否显示debug日志，上线前关闭
                        /**
                         * 关闭debug日志
                         */
                        .debug(false)
                        .build())
    }

}
