/*
 * Forwards every Intent it receives into a shared LiveData and closes at once, for the login
 * screen to observe.
 */
package com.prinovik.bighouse.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/**
 * 微信回调页：把收到的 Intent 交给登录页处理后关闭
 */
class WXEntryActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentLiveData.value = intent
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intentLiveData.value = intent
        finish()
    }

    companion object {
        /**
         * Lives in the companion, so it outlives the activity, and a later observer still gets the
         * latest Intent.
         */
        val intentLiveData = MutableLiveData<Intent>()
    }
}
