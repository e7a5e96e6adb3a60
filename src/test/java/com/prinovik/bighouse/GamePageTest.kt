package com.prinovik.bighouse

import android.content.ClipboardManager
import android.content.Context
import androidx.navigation.Navigation
import app.loading.LoadingDialog
import app.nav.GuideDirections
import app.util.UserStore
import com.prinovik.bighouse.game.HomeGameFragment
import com.prinovik.bighouse.main.guide.WebActivity
import com.prinovik.bighouse.main.guide.WebConfig
import com.prinovik.bighouse.money.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The logged-in user stays for the rest of the run, so the page without a user goes first.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class GamePageTest {

    @Test
    fun a_withoutAUserTellsTheDataIsWrong() {
        val activity = AppTestSupport.launchAgreed()
        // A condition that never holds turns idleUntil into a plain 500 ms run of the main looper,
        // letting the launch settle before navigating.
        AppTestSupport.idleUntil(500) { false }
        // Navigating straight to the game page skips login, so the page has no stored user and
        // must show the data error toast.
        Navigation.findNavController(activity, R.id.navFragRoot).navigate(GuideDirections.getActionToHomeGameFragment())
        AppTestSupport.idleUntil(500) { false }
        assertEquals("数据异常，请稍后重试", AppTestSupport.toastText())
    }

    @Test
    fun b_loadsTheUsersLinkAndServesTheBridge() {
        val activity = AppTestSupport.launchHome()
        val user = HouseApplication.userStore.user!!
        val game = AppTestSupport.homePage(activity, 1) as HomeGameFragment
        val web = AppTestSupport.systemWebView(game.binding.x5WebView)!!
        assertEquals(user.link_url, shadowOf(web).lastLoadedUrl)
        // After a URL other than the game URL, lastLoadedUrl still shows the link URL, so the
        // client did not load it into the view.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "http://127.0.0.2:8080/news.html")
        assertEquals(user.link_url, shadowOf(web).lastLoadedUrl)
        // The game URL, by contrast, is loaded into the same web view.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, user.game_url)
        assertEquals(user.game_url, shadowOf(web).lastLoadedUrl)

        val bridge = game.viewModel
        assertEquals(UserStore.getToken(), bridge.getToken())
        assertEquals(user.game_url, bridge.getGameUrl())

        // The callback name is turned into a javascript: URL that calls it with 1. The short idle
        // lets main-looper work finish before the check.
        bridge.showRewardVideoAd("cb")
        AppTestSupport.idleUntil(200) { false }
        assertEquals("javascript:cb(1)", shadowOf(web).lastLoadedUrl)

        bridge.copyText("邀请码 42")
        AppTestSupport.idleUntil(200) { false }
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("邀请码 42", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", AppTestSupport.toastText())

        bridge.showLoading()
        AppTestSupport.idleUntil(200) { false }
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog && loading.isShowing)
        bridge.hideLoading()
        AppTestSupport.idleUntil(200) { false }
        assertFalse(loading.isShowing)

        // No WeChat package is installed here, so share ends in the not-installed toast at once,
        // with no idling.
        bridge.share()
        assertEquals("您尚未安装微信APP哦！", AppTestSupport.toastText())

        // nextStartedActivity removes the intent it returns, so the later check sees only the
        // protocol page's start.
        bridge.toWithdraw()
        AppTestSupport.idleUntil(200) { false }
        assertEquals(WithdrawActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        bridge.toProtocolPage()
        AppTestSupport.idleUntil(200) { false }
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, privacy.component?.className)
        assertEquals("用户协议与隐私政策", (privacy.getSerializableExtra("config") as WebConfig).title)
    }
}
