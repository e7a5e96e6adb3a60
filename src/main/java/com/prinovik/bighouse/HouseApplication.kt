/*
 * Sets up process-wide state at launch and keeps it in the companion: the application context, the
 * channel name and the in-memory user.
 */
package com.prinovik.bighouse

import android.app.Application
import android.content.Context
import app.ads.AdSdkManager
import app.util.UserStore
import com.prinovik.bighouse.common.data.bean.UserBean
import com.tencent.mmkv.MMKV

class HouseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first, so getContext works for anything called later in onCreate; before this, it
        // throws UninitializedPropertyAccessException.
        context = this
        MMKV.initialize(this)
        // A missing channel becomes an empty name.
        channelName = UserStore.getAppChannel() ?: ""
        AdSdkManager.init(this)
    }

    /**
     * 当前登录的用户，只在内存中保存
     */
    class UserHolder {
        var user: UserBean? = null
            private set

        fun saveUser(user: UserBean) {
            this.user = user
        }
    }

    companion object {
        private lateinit var context: Context

        /**
         * 渠道名，未设置时为空
         */
        var channelName: String = ""

        val userStore = UserHolder()

        fun getContext(): Context = context

        fun getChannel(): String = channelName
    }
}
