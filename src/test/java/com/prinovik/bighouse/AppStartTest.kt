/*
 * Checks a cold start under Robolectric. The application object must be HouseApplication, and the
 * ad SDK must already be configured with the channel's app id and the app's display name. A launch
 * past consent must then build the navigation host and reach the login page, which is polled with
 * idleUntil because idleUntil runs the main looper between checks.
 */
package com.prinovik.bighouse

import androidx.navigation.fragment.NavHostFragment
import app.ads.AdPlatformKey
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.prinovik.bighouse.main.MainActivity
import com.prinovik.bighouse.main.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsAdSdkAndShowsNavigationHost() {
        assertTrue(RuntimeEnvironment.getApplication() is HouseApplication)
        // These checks run before any activity is built, so the ad SDK has to be initialised while
        // the application itself is created.
        assertEquals(AdPlatformKey.selectForChannel().appId, TTAdSdk.config?.appId)
        assertEquals("大房子", TTAdSdk.config?.appName)

        val activity: MainActivity = AppTestSupport.launchAgreed()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.navFragRoot) is NavHostFragment)
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is LoginFragment })
    }
}
