package com.prinovik.bighouse

import android.content.Intent
import android.os.Bundle
import app.util.UserStore
import com.prinovik.bighouse.main.MainActivity
import com.prinovik.bighouse.main.guide.WebActivity
import com.prinovik.bighouse.main.home.HomeFragment
import com.prinovik.bighouse.main.login.LoginFragment
import com.prinovik.bighouse.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {

    private fun loginPage(): MainActivity {
        val activity = AppTestSupport.launchAgreed()
        check(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is LoginFragment })
        return activity
    }

    /** WeChat's reply as WeChat sends it to the app's entry activity. */
    private fun replyFromWechat(resp: SendAuth.Resp) {
        val content = "weixin://sendresp"
        val sdkVersion = 0x27000D00
        val extras = Bundle().apply { resp.toBundle(this) }
        val intent = Intent().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    @Test
    fun wechatReplyWithACodeLogsInAndGoesHome() {
        val activity = loginPage()
        replyFromWechat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" })
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is HomeFragment })
        val user = HouseApplication.userStore.user!!
        assertEquals(user.token, UserStore.getToken())
        assertEquals(user, AppTestSupport.serverUser("wx-code-1"))
    }

    @Test
    fun cancelledReplyTellsTheLoginFailed() {
        loginPage()
        replyFromWechat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        AppTestSupport.idleUntil(500) { false }
        assertEquals("微信登录授权失败", AppTestSupport.toastText())
    }

    @Test
    fun iconWithoutWechatTellsSoAndLoginButtonOpensPrivacyPage() {
        val activity = loginPage()
        AppTestSupport.tap(activity.findViewById(R.id.ivWechatIcon))
        assertEquals("未安装微信 APP！", AppTestSupport.toastText())

        AppTestSupport.tap(activity.findViewById(R.id.btnLogin))
        assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("再按一次退出", AppTestSupport.toastText())
    }
}
