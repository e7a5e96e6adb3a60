/*
 * Walks the first-run consent dialog that MainActivity shows when no agreement is stored.
 * Declining raises a notice and keeps the dialog up. The protocol link opens the web page with the
 * privacy title. Agreeing closes the dialog, records the agreement and lets navigation reach the
 * login page. Permissions are granted first, so the flow after agreeing does not stop at a
 * permission request.
 */
package com.prinovik.bighouse

import android.widget.TextView
import app.guide.PermissionDialog
import app.util.UserStore
import com.prinovik.bighouse.main.MainActivity
import com.prinovik.bighouse.main.guide.WebActivity
import com.prinovik.bighouse.main.guide.WebConfig
import com.prinovik.bighouse.main.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    @Test
    fun firstRunAsksForConsentUntilAgreed() {
        AppTestSupport.server
        AppTestSupport.grantAll()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The cast fails the test unless the consent dialog was the latest dialog shown during
        // setup.
        val dialog = ShadowDialog.getLatestDialog() as PermissionDialog
        assertTrue(dialog.isShowing)

        dialog.binding.btnDisagree.performClick()
        val notice = ShadowDialog.getLatestDialog()
        assertEquals("您需要同意《用户协议与隐私政策》才可以开始我们的服务哦！", notice.findViewById<TextView>(android.R.id.message).text.toString())
        notice.dismiss()
        // Disagreeing neither closes the consent dialog nor stores an agreement, even after its
        // notice is dismissed.
        assertTrue(dialog.isShowing)
        assertFalse(UserStore.hasReadAgreement())

        dialog.binding.tvProtocol.performClick()
        val privacy = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, privacy.component?.className)
        assertEquals("用户协议与隐私政策", (privacy.getSerializableExtra("config") as WebConfig).title)

        // Agreeing is the only step here that closes the dialog and lets the app move on.
        dialog.binding.btnAgree.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(UserStore.hasReadAgreement())
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is LoginFragment })
    }
}
