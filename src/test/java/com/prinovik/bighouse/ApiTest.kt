/*
 * Exercises ApiClient against the test support's server. It checks that signed parameters decrypt
 * to the common fields plus the passed pair. It also checks that login answers are cached per
 * parameter set for a minute; after that, the cached answer comes first as expired and a fresh one
 * follows.
 */
package com.prinovik.bighouse

import android.util.Base64
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.prinovik.bighouse.common.data.bean.HttpResponseBean
import com.prinovik.bighouse.common.data.bean.UserBean
import data.repository.ApiClient
import data.repository.CacheEntry
import data.repository.signWxCode
import data.state.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    @Test
    fun signedParamsAreTheCommonParamsAndThePairEncrypted() {
        AppTestSupport.grantAll()
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // The test decrypts with a fixed AES key in ECB mode, so it passes only if signParams
        // encrypts with the same key and mode.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES"))
        val signed = ApiClient.signParams("code" to "abc")
        // Undoes the layers in reverse order: Base64, then AES, then Base64 again, leaving JSON.
        val json = String(Base64.decode(cipher.doFinal(Base64.decode(signed, Base64.NO_WRAP)), Base64.NO_WRAP))
        val params = Gson().fromJson(json, Map::class.java)
        assertEquals(setOf("version", "source", "client_time", "device_model", "device_type", "device_id", "code"), params.keys)
        assertEquals("abc", params["code"])
        // client_time is in seconds and may differ from now by up to two seconds.
        assertEquals(System.currentTimeMillis() / 1000.0, (params["client_time"] as String).toDouble(), 2.0)
    }

    private fun results(data: LiveData<Resource<HttpResponseBean<UserBean>>>): List<Resource<HttpResponseBean<UserBean>>> {
        val seen = ArrayList<Resource<HttpResponseBean<UserBean>>>()
        data.observeForever { seen.add(it) }
        // Waits until a fresh login Success appears or more than one value has been seen.
        AppTestSupport.idleUntil { seen.any { it is Resource.Success && it.data.msg == "登录成功" } || seen.size > 1 }
        return seen
    }

    @Test
    fun aUserUnderAMinuteOldComesFromTheCacheAnOlderOneFirstAsExpired() {
        AppTestSupport.server
        AppTestSupport.grantAll()
        val repository = ApiClient.repository
        val params = signWxCode("cache-code")
        val fetched = results(repository.login(params))
        assertEquals(listOf("登录成功"), fetched.map { (it as Resource.Success).data.msg })
        val user = (fetched[0] as Resource.Success).data.data

        val cached = results(repository.login(params))
        // The same params again give a single Success carrying the cache message and the user from
        // the first call.
        assertEquals(listOf(Resource.Success(HttpResponseBean(200, "缓存数据获取成功", user))), cached)

        // Different params miss the cache and get that code's own user.
        val other = results(repository.login(signWxCode("other-code")))
        assertEquals(AppTestSupport.serverUser("other-code"), (other.single() as Resource.Success).data.data)

        val cacheField = repository.javaClass.getDeclaredField("cache").apply { isAccessible = true }
        val entry = (cacheField.get(repository) as Map<*, *>)[params] as CacheEntry
        // Backdates the entry by 61 seconds, past the one-minute limit, through reflection on
        // private fields.
        CacheEntry::class.java.getDeclaredField("timestamp").apply { isAccessible = true }.setLong(entry, System.currentTimeMillis() - 61_000)
        val refreshed = results(repository.login(params))
        // A stale entry yields the cached user as Expired first, then the fresh Success.
        assertEquals(Resource.Expired(HttpResponseBean(200, "缓存数据获取成功,但数据已经过期。", user)), refreshed[0])
        assertEquals(Resource.Success(HttpResponseBean(200, "登录成功", user)), refreshed[1])
    }
}
