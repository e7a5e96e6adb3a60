/*
 * Opens WebActivity with a WebConfig in the config extra. It checks that the title bar shows the
 * config's title and that the system web view inside the X5 view loaded the config's URL. It also
 * checks that tapping the title bar's mboundView1 finishes the activity.
 */
package com.prinovik.bighouse

import android.content.Intent
import app.databinding.IconTitleItemBinding
import com.prinovik.bighouse.main.guide.WebActivity
import com.prinovik.bighouse.main.guide.WebConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun showsTheConfiguredPageAndClosesOnBack() {
        val config = WebConfig("http://127.0.0.1:1/privacy.html", "用户协议与隐私政策")
        val activity = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("config", config)).setup().get()
        // Idling 300 ms lets the page load run before the URL is checked.
        AppTestSupport.idleUntil(300) { false }
        val title = activity.binding.titleBinding as IconTitleItemBinding
        assertEquals("用户协议与隐私政策", title.titletext.text.toString())
        assertEquals(config.url, shadowOf(AppTestSupport.systemWebView(activity.binding.x5WebView)).lastLoadedUrl)

        AppTestSupport.tap(title.mboundView1)
        assertTrue(activity.isFinishing)
    }
}
