/*
 * Holds the ad slot ids for each distribution channel and picks one set at runtime. Each
 * AdPlatformKey bundles an app id with six slot ids. The companion keeps one fixed instance per
 * channel, plus a default and a parallel secondary group. selectForChannel reads
 * HouseApplication.channelName on every call, matches it first by exact name and then by
 * substring, and hands back one of those shared instances. AdSdkManager takes its app id from that
 * instance when it sets up the SDK.
 */
package app.ads

import app.util.log
import com.prinovik.bighouse.HouseApplication

/**
 * id配置项
 */
data class AdPlatformKey(
        val appId: String,
        val splashAdId: String,//开屏广告位id
        val rewardVideoAdId: String,//激励视频广告id(全屏视频)
        val interstitialVideoAdId: String,//插屏广告位id
        val dialogBannerAdId: String,//弹框
        val gameBannerAdId: String,//游戏首页广告条广告
        val gameResultBannerAdId: String//游戏结果广告条广告
) {
    /**
     * Every key here is built once, when the companion is first touched, so repeated
     * selectForChannel calls return the same instance for the same channel. In every
     * channel-specific key, the dialog, game and game-result banner slots carry one shared id.
     * Only defaultKey gives each banner slot its own id. As a data class, two keys holding the
     * same strings compare equal even when they are different objects.
     */
    companion object {
        /**
         * 默认key
         */
        private val defaultKey = AdPlatformKey(
                "<APP_ID>",
                "<DEFAULT_SPLASH_AD_ID>", "<DEFAULT_REWARD_VIDEO_AD_ID>", "<DEFAULT_INTERSTITIAL_VIDEO_AD_ID>",
                "<DEFAULT_DIALOG_BANNER_AD_ID>", "<DEFAULT_GAME_BANNER_AD_ID>", "<DEFAULT_GAME_RESULT_BANNER_AD_ID>"
        )

        /**CPS-1*/
        private val cps1Key = AdPlatformKey(
                "<APP_ID>",
                "<CPS1_SPLASH_AD_ID>", "<CPS1_REWARD_VIDEO_AD_ID>", "<CPS1_INTERSTITIAL_VIDEO_AD_ID>",
                "<CPS1_BANNER_AD_ID>", "<CPS1_BANNER_AD_ID>", "<CPS1_BANNER_AD_ID>"
        )

        /**CPS-2*/
        private val cps2Key = AdPlatformKey(
                "<APP_ID>",
                "<CPS2_SPLASH_AD_ID>", "<CPS2_REWARD_VIDEO_AD_ID>", "<CPS2_INTERSTITIAL_VIDEO_AD_ID>",
                "<CPS2_BANNER_AD_ID>", "<CPS2_BANNER_AD_ID>", "<CPS2_BANNER_AD_ID>"
        )
        /**CPS-3*/
        private val cps3Key = AdPlatformKey(
                "<APP_ID>",
                "<CPS3_SPLASH_AD_ID>", "<CPS3_REWARD_VIDEO_AD_ID>", "<CPS3_INTERSTITIAL_VIDEO_AD_ID>",
                "<CPS3_BANNER_AD_ID>", "<CPS3_BANNER_AD_ID>", "<CPS3_BANNER_AD_ID>"
        )
        /**kuaishou15*/
        private val kuaishou15Key = AdPlatformKey(
                "<APP_ID>",
                "<KUAISHOU15_SPLASH_AD_ID>", "<KUAISHOU15_REWARD_VIDEO_AD_ID>", "<KUAISHOU15_INTERSTITIAL_VIDEO_AD_ID>",
                "<KUAISHOU15_BANNER_AD_ID>", "<KUAISHOU15_BANNER_AD_ID>", "<KUAISHOU15_BANNER_AD_ID>"
        )
        /**kuaishou05*/
        private val kuaishou05Key = AdPlatformKey(
                "<APP_ID>",
                "<KUAISHOU05_SPLASH_AD_ID>", "<KUAISHOU05_REWARD_VIDEO_AD_ID>", "<KUAISHOU05_INTERSTITIAL_VIDEO_AD_ID>",
                "<KUAISHOU05_BANNER_AD_ID>", "<KUAISHOU05_BANNER_AD_ID>", "<KUAISHOU05_BANNER_AD_ID>"
        )
        /**kuaishou09*/
        private val kuaishou09Key = AdPlatformKey(
                "<APP_ID>",
                "<KUAISHOU09_SPLASH_AD_ID>", "<KUAISHOU09_REWARD_VIDEO_AD_ID>", "<KUAISHOU09_INTERSTITIAL_VIDEO_AD_ID>",
                "<KUAISHOU09_BANNER_AD_ID>", "<KUAISHOU09_BANNER_AD_ID>", "<KUAISHOU09_BANNER_AD_ID>"
        )
        /**kuaishou01*/
        private val kuaishou01Key = AdPlatformKey(
                "<APP_ID>",
                "<KUAISHOU01_SPLASH_AD_ID>", "<KUAISHOU01_REWARD_VIDEO_AD_ID>", "<KUAISHOU01_INTERSTITIAL_VIDEO_AD_ID>",
                "<KUAISHOU01_BANNER_AD_ID>", "<KUAISHOU01_BANNER_AD_ID>", "<KUAISHOU01_BANNER_AD_ID>"
        )
        /**kuaishou11*/
        private val kuaishou11Key = AdPlatformKey(
                "<APP_ID>",
                "<KUAISHOU11_SPLASH_AD_ID>", "<KUAISHOU11_REWARD_VIDEO_AD_ID>", "<KUAISHOU11_INTERSTITIAL_VIDEO_AD_ID>",
                "<KUAISHOU11_BANNER_AD_ID>", "<KUAISHOU11_BANNER_AD_ID>", "<KUAISHOU11_BANNER_AD_ID>"
        )
        /**douyin44*/
        private val douyin44Key = AdPlatformKey(
                "<APP_ID>",
                "<DOUYIN44_SPLASH_AD_ID>", "<DOUYIN44_REWARD_VIDEO_AD_ID>", "<DOUYIN44_INTERSTITIAL_VIDEO_AD_ID>",
                "<DOUYIN44_BANNER_AD_ID>", "<DOUYIN44_BANNER_AD_ID>", "<DOUYIN44_BANNER_AD_ID>"
        )
        /**CPS-10*/
        private val cps10Key = AdPlatformKey(
                "<APP_ID>",
                "<CPS10_SPLASH_AD_ID>", "<CPS10_REWARD_VIDEO_AD_ID>", "<CPS10_INTERSTITIAL_VIDEO_AD_ID>",
                "<CPS10_BANNER_AD_ID>", "<CPS10_BANNER_AD_ID>", "<CPS10_BANNER_AD_ID>"
        )

        /**
         * 另一组广告key，未被选用
         */
        private val secondaryDefaultKey = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_DEFAULT_SPLASH_AD_ID>", "<SECONDARY_DEFAULT_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_DEFAULT_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_DEFAULT_DIALOG_BANNER_AD_ID>",
                "<SECONDARY_DEFAULT_GAME_BANNER_AD_ID>", "<SECONDARY_DEFAULT_GAME_RESULT_BANNER_AD_ID>"
        )
        /**
         * Each secondary key repeats the layout of its primary counterpart under the secondary app
         * id, again with one banner id filling all three banner slots.
         */
        private val secondaryCps1Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_CPS1_SPLASH_AD_ID>", "<SECONDARY_CPS1_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_CPS1_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_CPS1_BANNER_AD_ID>",
                "<SECONDARY_CPS1_BANNER_AD_ID>", "<SECONDARY_CPS1_BANNER_AD_ID>"
        )
        private val secondaryCps2Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_CPS2_SPLASH_AD_ID>", "<SECONDARY_CPS2_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_CPS2_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_CPS2_BANNER_AD_ID>",
                "<SECONDARY_CPS2_BANNER_AD_ID>", "<SECONDARY_CPS2_BANNER_AD_ID>"
        )
        private val secondaryCps3Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_CPS3_SPLASH_AD_ID>", "<SECONDARY_CPS3_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_CPS3_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_CPS3_BANNER_AD_ID>",
                "<SECONDARY_CPS3_BANNER_AD_ID>", "<SECONDARY_CPS3_BANNER_AD_ID>"
        )
        private val secondaryKuaishou15Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_KUAISHOU15_SPLASH_AD_ID>", "<SECONDARY_KUAISHOU15_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_KUAISHOU15_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_KUAISHOU15_BANNER_AD_ID>",
                "<SECONDARY_KUAISHOU15_BANNER_AD_ID>", "<SECONDARY_KUAISHOU15_BANNER_AD_ID>"
        )
        private val secondaryKuaishou05Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_KUAISHOU05_SPLASH_AD_ID>", "<SECONDARY_KUAISHOU05_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_KUAISHOU05_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_KUAISHOU05_BANNER_AD_ID>",
                "<SECONDARY_KUAISHOU05_BANNER_AD_ID>", "<SECONDARY_KUAISHOU05_BANNER_AD_ID>"
        )
        private val secondaryKuaishou09Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_KUAISHOU09_SPLASH_AD_ID>", "<SECONDARY_KUAISHOU09_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_KUAISHOU09_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_KUAISHOU09_BANNER_AD_ID>",
                "<SECONDARY_KUAISHOU09_BANNER_AD_ID>", "<SECONDARY_KUAISHOU09_BANNER_AD_ID>"
        )
        private val secondaryKuaishou01Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_KUAISHOU01_SPLASH_AD_ID>", "<SECONDARY_KUAISHOU01_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_KUAISHOU01_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_KUAISHOU01_BANNER_AD_ID>",
                "<SECONDARY_KUAISHOU01_BANNER_AD_ID>", "<SECONDARY_KUAISHOU01_BANNER_AD_ID>"
        )
        private val secondaryKuaishou11Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_KUAISHOU11_SPLASH_AD_ID>", "<SECONDARY_KUAISHOU11_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_KUAISHOU11_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_KUAISHOU11_BANNER_AD_ID>",
                "<SECONDARY_KUAISHOU11_BANNER_AD_ID>", "<SECONDARY_KUAISHOU11_BANNER_AD_ID>"
        )
        private val secondaryDouyin44Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_DOUYIN44_SPLASH_AD_ID>", "<SECONDARY_DOUYIN44_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_DOUYIN44_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_DOUYIN44_BANNER_AD_ID>",
                "<SECONDARY_DOUYIN44_BANNER_AD_ID>", "<SECONDARY_DOUYIN44_BANNER_AD_ID>"
        )
        private val secondaryCps10Key = AdPlatformKey(
                "<SECONDARY_APP_ID>",
                "<SECONDARY_CPS10_SPLASH_AD_ID>", "<SECONDARY_CPS10_REWARD_VIDEO_AD_ID>",
                "<SECONDARY_CPS10_INTERSTITIAL_VIDEO_AD_ID>", "<SECONDARY_CPS10_BANNER_AD_ID>",
                "<SECONDARY_CPS10_BANNER_AD_ID>", "<SECONDARY_CPS10_BANNER_AD_ID>"
        )

        /**
         * 选择对应渠道渠道的包
         */
        fun selectForChannel(): AdPlatformKey {
            // The exact-name branches come first and compare case-sensitively. A channel named
            // cps1 therefore matches none of them and, unless it contains one of the substrings
            // tested below, falls through to defaultKey. channelName is used with == and contains
            // without any null check, so it must be non-null by the time this runs.
            return if (HouseApplication.channelName == "CPS1") {
                cps1Key
            } else if (HouseApplication.channelName == "CPS2") {
                cps2Key
            } else if (HouseApplication.channelName == "CPS3") {
                cps3Key
            } else if (HouseApplication.channelName == "kuaishou15") {
                // The kuaishou names differ only in their digits and are matched whole, so
                // kuaishou15 and kuaishou05 each reach their own key and never each other's.
                kuaishou15Key
            } else if (HouseApplication.channelName == "kuaishou05") {
                kuaishou05Key
            } else if (HouseApplication.channelName == "kuaishou09") {
                kuaishou09Key
            } else if (HouseApplication.channelName == "kuaishou01") {
                kuaishou01Key
            } else if (HouseApplication.channelName == "kuaishou11") {
                kuaishou11Key
            } else if (HouseApplication.channelName == "douyin44") {
                douyin44Key
            } else if (HouseApplication.channelName == "CPS10") {
                // CPS10 is matched exactly, so it never collides with the CPS1 branch above
                // despite the shared prefix: CPS10 returns cps10Key, not cps1Key.
                cps10Key
            } else if (HouseApplication.channelName.contains("popgdt")) {
                // This branch is reached only after every exact name has failed. Any name
                // containing popgdt, such as popgdt_3, ends up here. A name holding both popgdt
                // and zhise also lands here, because this test runs before the zhise one. Only the
                // two substring branches log which key they picked.
                log("channel:${HouseApplication.channelName},key:CSJ_CPS1")
                // This is the same cps1Key object the exact CPS1 branch returns, so these channels
                // load the very same app id and slot ids.
                cps1Key
            } else if (HouseApplication.channelName.contains("zhise")) {
                // Reached for names that contain zhise but not popgdt; they share cps2Key with the
                // exact CPS2 channel.
                log("channel:${HouseApplication.channelName},key:CSJ_CPS2")
                cps2Key
            } else {
                // Any name that none of the exact names or substrings match, including a
                // differently cased exact name, gets defaultKey.
                defaultKey
            }
        }
    }
}
