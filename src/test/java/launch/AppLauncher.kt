package launch

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.prinovik.bighouse.AppTestSupport
import com.prinovik.bighouse.main.MainActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Starts the app under Robolectric, its host here, and plays only the host's part: it starts the
 * activities the app asks for, answers permission requests, delivers WeChat's reply, and taps the
 * views named in -Dtaps, printing what the screen shows after each step. Steps: a view id name,
 * "allow" / "deny" (the permission prompt), "wechat:CODE" (WeChat's reply with that code), "back",
 * "restart" (a new start on the same storage), "js:NAME[:ARG]" (the web page calling the "android"
 * bridge), "ID#N" (the N-th child of that view, such as a list row); Android's own ids such as
 * button1 work too. The backend stand-in must be running at
 * -Dbighouse.baseUrl (default http://127.0.0.1:8088/ServiceCore/).
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    private val screens = ArrayList<Activity>()
    private val top get() = screens.last()
    private var toasts = 0

    @Test
    fun run() {
        if (System.getProperty("bighouse.baseUrl") == null) System.setProperty("bighouse.baseUrl", "http://127.0.0.1:8088/ServiceCore/")
        start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        show("start")
        for (step in System.getProperty("taps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            perform(step)
            show(step)
        }
    }

    private fun start(intent: Intent) {
        screens.add(Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get())
    }

    /** Lets the app's work and its replies from the network land, then opens what it started. */
    private fun settle() {
        AppTestSupport.idleUntil(1500) { false }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        screens.removeAll { it.isFinishing }
        val started = screens.firstNotNullOfOrNull { shadowOf(it).nextStartedActivity } ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        if (started?.component?.packageName == RuntimeEnvironment.getApplication().packageName) {
            start(started)
            settle()
        }
    }

    private fun perform(step: String) {
        when {
            step == "allow" || step == "deny" -> {
                val request = shadowOf(top).lastRequestedPermission ?: return println("no permission was asked for")
                if (step == "allow") shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
                val result = if (step == "allow") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
            }
            step == "back" -> top.onBackPressed()
            step == "restart" -> {
                screens.forEach { it.finish() }
                screens.clear()
                start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
            }
            step.startsWith("wechat:") -> AppTestSupport.replyFromWechat(SendAuth.Resp().apply {
                errCode = BaseResp.ErrCode.ERR_OK
                code = step.removePrefix("wechat:")
            })
            step.startsWith("js:") -> {
                val call = step.removePrefix("js:").split(':')
                val bridge = shadowOf(AppTestSupport.systemWebView(top.window.decorView)).getJavascriptInterface("android")
                bridge.javaClass.methods.first { it.name == call[0] && it.parameterCount == call.size - 1 }.invoke(bridge, *call.drop(1).toTypedArray())
            }
            else -> {
                val name = step.substringBefore('#')
                val id = top.resources.getIdentifier(name, "id", top.packageName).takeIf { it != 0 } ?: top.resources.getIdentifier(step, "id", "android")
                val view = visibleDialogs().firstNotNullOfOrNull { it.findViewById<View>(id) } ?: top.findViewById<View?>(id)
                val target = if ('#' in step) (view as? android.view.ViewGroup)?.getChildAt(step.substringAfter('#').toInt()) else view
                target?.performClick() ?: println("no view named $step on this screen")
            }
        }
        settle()
    }

    private fun visibleDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun show(step: String) {
        println("== after $step")
        val page = (top as? MainActivity)?.let { AppTestSupport.currentPage(it) }
        println("screen: ${top.javaClass.simpleName}" + (page?.let { " / ${it.javaClass.simpleName}" } ?: ""))
        visibleDialogs().forEach { println("dialog: ${AppTestSupport.texts(it).filter(String::isNotBlank)}") }
        println("texts: ${shownTexts(top.window.decorView)}")
        AppTestSupport.systemWebView(top.window.decorView)?.let { println("web page: ${shadowOf(it).lastLoadedUrl}") }
        if (ShadowToast.shownToastCount() > toasts) println("toast: ${AppTestSupport.toastText()}")
        toasts = ShadowToast.shownToastCount()
    }

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter(String::isNotBlank)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
