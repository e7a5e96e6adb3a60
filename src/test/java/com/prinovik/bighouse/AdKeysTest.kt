/*
 * Checks that the splash ad id follows HouseApplication.channelName, a shared global that
 * splashFor sets before each lookup.
 */
package com.prinovik.bighouse

import app.ads.AdPlatformKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdKeysTest {

    private fun splashFor(channel: String): String {
        HouseApplication.channelName = channel
        return AdPlatformKey.selectForChannel().splashAdId
    }

    @Test
    fun selectsTheChannelsKeySet() {
        assertEquals("<CPS10_SPLASH_AD_ID>", splashFor("CPS10"))
        assertEquals("<KUAISHOU05_SPLASH_AD_ID>", splashFor("kuaishou05"))
        // A channel need not share its key set's name: zhise02 selects the CPS2 set and popgdt7
        // the CPS1 set.
        assertEquals("<CPS2_SPLASH_AD_ID>", splashFor("zhise02"))
        assertEquals("<CPS1_SPLASH_AD_ID>", splashFor("popgdt7"))
        // cps1 and an empty channel both fall back to the default set.
        assertEquals("<DEFAULT_SPLASH_AD_ID>", splashFor("cps1"))
        assertEquals("<DEFAULT_SPLASH_AD_ID>", splashFor(""))
    }
}
