package com.prinovik.bighouse

import android.os.Looper
import app.util.UserStore
import com.prinovik.bighouse.main.home.HomeFragment
import com.prinovik.bighouse.main.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The repository serves a user fetched under a minute ago from its cache, so the refused token
// goes first.
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class LaunchCheckTest {

    @Test
    fun a_noTokenGoesToLoginWithoutARequest() {
        val activity = AppTestSupport.launchAgreed()
        // A single idle is enough here, because with no token the login page is reached without
        // waiting on a network reply.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppTestSupport.currentPage(activity) is LoginFragment)
    }

    @Test
    fun b_refusedTokenGoesToLogin() {
        UserStore.saveToken("unknown-token")
        val activity = AppTestSupport.launchAgreed()
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is LoginFragment })
        // The refused reply must leave the application's user store empty, not holding a stale
        // user.
        assertNull(HouseApplication.userStore.user)
    }

    @Test
    fun c_acceptedTokenKeepsTheUserAndGoesHome() {
        val user = AppTestSupport.serverUser("launch-code")
        UserStore.saveToken(user.token)
        val activity = AppTestSupport.launchAgreed()
        assertTrue(AppTestSupport.idleUntil { AppTestSupport.currentPage(activity) is HomeFragment })
        assertEquals(user, HouseApplication.userStore.user)
    }
}
