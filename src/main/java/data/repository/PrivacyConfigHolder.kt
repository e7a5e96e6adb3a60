/*
 * Holds one fixed WebConfig for the user agreement and privacy policy page.
 */
package data.repository

import com.prinovik.bighouse.main.guide.WebConfig

/**
 * 用户协议与隐私政策页面配置
 */
internal object PrivacyConfigHolder {
    val privacyConfig = WebConfig(
        "https://privacy.example/privacy.html",
        "用户协议与隐私政策"
    )
}
