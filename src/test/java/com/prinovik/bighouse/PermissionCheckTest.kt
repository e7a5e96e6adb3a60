/*
 * Checks MainActivity's permission gate once consent is stored. If all four permissions are held,
 * no request is made and login is reached. Otherwise the activity requests them under code 0 and
 * goes on only when every result is granted. Results are passed straight to
 * onRequestPermissionsResult, as the system would after the prompt.
 */
package com.prinovik.bighouse

import android.content.pm.PackageManager
import app.util.UserStore
import com.prinovik.bighouse.main.MainActivity
import com.prinovik.bighouse.main.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionCheckTest {
    private val granted = PackageManager.PERMISSION_GRANTED
    private val denied = PackageManager.PERMISSION_DENIED

    @Before
    fun agreed() {
        AppTestSupport.server
        UserStore.saveAgreementRead()
    }

    @Test
    fun allHeldGoesOnWithoutAsking() {
        AppTestSupport.grantAll()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No grant is made in the other tests, so a request there shows the check really looks at
        // held permissions.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is LoginFragment })
    }

    @Test
    fun asksAndGoesOnWhenAllGranted() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(0, request.requestCode)
        assertEquals(AppTestSupport.permissions.toList(), request.requestedPermissions.toList())

        activity.onRequestPermissionsResult(0, AppTestSupport.permissions, intArrayOf(granted, granted, granted, granted))
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is LoginFragment })
    }

    @Test
    fun anyDeniedStopsWithANotice() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.onRequestPermissionsResult(0, AppTestSupport.permissions, intArrayOf(granted, denied, granted, granted))
        // One denied entry out of four is enough to stop. A full second of idling without reaching
        // login shows the flow is halted rather than delayed.
        assertFalse(AppTestSupport.idleUntil(1000) { AppTestSupport.currentPage(activity) is LoginFragment })
        assertEquals("需要授予全部权限才能继续使用", AppTestSupport.toastText())
    }
}
