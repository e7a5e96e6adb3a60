package com.prinovik.bighouse

import app.ui.base.ViewState
import app.util.UserStore
import com.prinovik.bighouse.main.MainActivity
import com.prinovik.bighouse.main.guide.WebActivity
import com.prinovik.bighouse.main.home.HomeFragment
import com.prinovik.bighouse.main.login.LoginFragment
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {

    private fun loginPage(): MainActivity {
        val activity = AppTestSupport.launchAgreed()
        check(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is LoginFragment })
        return activity
    }

    @Test
    fun wechatReplyWithACodeLogsInAndGoesHome() {
        val activity = loginPage()
        val login = AppTestSupport.currentPage(activity) as LoginFragment
        // Detaching and reattaching rebuilds the login fragment's view. The reply below must still
        // produce exactly one NORMAL state after that rebuild.
        login.parentFragmentManager.beginTransaction().detach(login).commitNow()
        login.parentFragmentManager.beginTransaction().attach(login).commitNow()
        val states = ArrayList<ViewState>()
        login.viewModel.mutableState.observeForever { states.add(it) }
        // LiveData replays its current value to a new observer, so clearing the list leaves only
        // the states caused by the reply.
        states.clear()
        AppTestSupport.replyFromWechat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code-1" })
        assertEquals(1, states.count { it == ViewState.NORMAL })
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is HomeFragment })
        val user = HouseApplication.userStore.user!!
        assertEquals(user.token, UserStore.getToken())
        // Logging in again with the same code must return the very user the app stored.
        assertEquals(user, AppTestSupport.serverUser("wx-code-1"))
    }

    @Test
    fun cancelledReplyTellsTheLoginFailed() {
        loginPage()
        AppTestSupport.replyFromWechat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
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
