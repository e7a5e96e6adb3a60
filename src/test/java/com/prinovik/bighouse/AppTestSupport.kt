package com.prinovik.bighouse

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.home.MainPagerAdapter
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import android.os.Bundle
import app.util.UserStore
import com.prinovik.bighouse.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.google.gson.Gson
import com.prinovik.bighouse.common.data.bean.UserBean
import com.prinovik.bighouse.main.home.HomeFragment
import data.repository.signWxCode
import java.time.Duration
import backend.BackendServer
import com.prinovik.bighouse.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app as its users do: the backend stand-in on this machine, the host's permission grants,
 * and what the screen shows.
 */
object AppTestSupport {
    val server: BackendServer by lazy {
        BackendServer(0, 123456).also { System.setProperty("bighouse.baseUrl", "http://127.0.0.1:${it.port()}/ServiceCore/") }
    }

    val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    )

    fun grantAll() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /** Idles the main looper until [done] holds, as the app's replies arrive from the network. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** A launch past the consent dialog, with every permission held. */
    fun launchAgreed(): MainActivity {
        server
        UserStore.saveAgreementRead()
        grantAll()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** A user the stand-in knows, made by a WeChat code as a login makes it. */
    fun serverUser(code: String): UserBean {
        server
        grantAll()
        return Gson().fromJson(server.login(signWxCode(code)), UserResponse::class.java).data!!
    }

    private class UserResponse(val data: UserBean?)

    /** A start with a token the stand-in knows: the app opens on its home screen. */
    fun launchHome(code: String = "home-code"): MainActivity {
        UserStore.saveToken(serverUser(code).token)
        val activity = launchAgreed()
        check(idleUntil { currentPage(activity) is HomeFragment })
        return activity
    }

    /** Taps a view; the toolkit's debounced listeners take the next tap a second later. */
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
    }

    /** WeChat's reply as WeChat sends it to the app's entry activity. */
    fun replyFromWechat(resp: SendAuth.Resp) {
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

    fun currentPage(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.navFragRoot) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    fun homePage(activity: MainActivity, index: Int): Fragment =
        ((currentPage(activity) as HomeFragment).binding.viewPager.adapter as MainPagerAdapter).fragments[index]

    /** The system web view that the X5 web view loads into. */
    fun systemWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { systemWebView(view.getChildAt(it)) }
        else -> null
    }

    fun toastText(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
