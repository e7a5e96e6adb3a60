/*
 * Checks WXShare against a faked WeChat install. Without the package it toasts and reports an
 * error, and with bad parameters it reports a parameter error. With good parameters it starts
 * WeChat with a SendMessageToWX request whose media object matches the share type. The share
 * helper collects the reported error through onError, and sentMessage rebuilds the request from
 * the extras of the last started intent.
 */
package com.prinovik.bighouse

import android.content.pm.PackageInfo
import android.content.pm.Signature
import app.share.ShareInfo
import com.prinovik.bighouse.common.share.WXShare
import com.prinovik.bighouse.common.data.bean.UserBean
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Shares and returns the error it reported, if any. */
    private fun share(info: ShareInfo): Exception? {
        // Stays null unless onError fires before share returns.
        var error: Exception? = null
        WXShare(1).apply { onError = { error = it } }.share(app, info)
        return error
    }

    /** WeChat installed as a device has it, signed with the certificate the SDK checks for. */
    private fun installWechat() {
        // The certificate text is taken from the SDK's own class bytes. ISO-8859-1 maps each byte
        // to one char, so the regex can find hex text embedded in the binary.
        val sdkClass = IWXAPI::class.java.getResourceAsStream("WXApiImplComm.class")!!.readBytes()
        val certificate = Regex("308202eb[0-9a-f]+").find(String(sdkClass, Charsets.ISO_8859_1))!!.value
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.tencent.mm"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(certificate))
        })
    }

    private fun sentMessage(): SendMessageToWX.Req {
        val intent = shadowOf(app).nextStartedActivity
        return SendMessageToWX.Req().apply { fromBundle(intent.extras) }
    }

    @Test
    fun withoutWechatTellsTheUserAndReportsAnError() {
        // Without WeChat, the failure reaches onError as a NullPointerException, alongside the
        // toast.
        assertTrue(share(ShareInfo(type = "text", content = "hi")) is NullPointerException)
        assertEquals("您尚未安装微信APP哦！", AppTestSupport.toastText())
    }

    @Test
    fun badParamsReportAnError() {
        installWechat()
        // Each call lacks a field its type needs, such as a webpage or image without its source,
        // or an unsupported type with only a URL.
        assertEquals("分享参数错误", share(ShareInfo(type = "webpage"))?.message)
        assertEquals("分享参数错误", share(ShareInfo(type = "video", url = "http://127.0.0.1/v"))?.message)
        assertEquals("分享参数错误", share(ShareInfo(type = "image"))?.message)
    }

    @Test
    fun sendsTextWebpageWithInviteAndImageToWechat() {
        installWechat()
        assertEquals(null, share(ShareInfo(type = "text", content = "房产大亨")))
        assertEquals("房产大亨", (sentMessage().message.mediaObject as WXTextObject).text)

        // The stored user's first field becomes inviterID and channelName becomes the channel
        // parameter in the shared webpage URL.
        HouseApplication.userStore.saveUser(UserBean("10001", "t", "http://127.0.0.1/l", "http://127.0.0.1/g", 0))
        HouseApplication.channelName = "CPS2"
        share(ShareInfo(type = "webpage", title = "邀请", url = "http://127.0.0.1/invite?a=1"))
        val url = (sentMessage().message.mediaObject as WXWebpageObject).webpageUrl
        // The parameters are appended with & because the URL already has a query. time is only
        // required to be digits.
        assertTrue(url, Regex("""http://127\.0\.0\.1/invite\?a=1&inviterID=10001&time=\d+&channel=CPS2&version=100""").matches(url))

        share(ShareInfo(type = "image", imageResId = R.mipmap.logo))
        assertTrue(sentMessage().message.mediaObject is WXImageObject)
    }
}
