/*
 * Keeps the token, the agreement flag and the app channel in one multi-process MMKV store;
 * getToken yields an empty string when unset, while getTokenRaw may yield null.
 */
package app.util

import com.tencent.mmkv.MMKV

object UserStore {
    private val storage = MMKV.mmkvWithID("bigH", MMKV.MULTI_PROCESS_MODE)

    fun saveToken(token: String) = storage.encode("userToken", token)
    fun getToken(): String = storage.decodeString("userToken", "")
    fun getTokenRaw() = storage.decodeString("userToken")

    fun hasReadAgreement() = storage.decodeBool("readAgreement", false)
    fun saveAgreementRead() = storage.encode("readAgreement", true)

    fun getAppChannel() = storage.decodeString("appChannel")
}
