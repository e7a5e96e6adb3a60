/*
 * Backs a web page. loadLinkUrl puts the signed-in user's link into text. The JavaScript-facing
 * methods either answer from stored user data or send Event and JumpEvent values through the
 * shared mutableResult channel for the hosting screen to act on. Bridge calls run off the main
 * thread, so they use postValue, and clipboard work is handed to the main looper.
 */
package app.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import data.state.BaseViewModel
import data.state.Event
import data.state.JumpEvent
import data.state.JumpInfo
import data.state.MessageEvent
import app.ui.base.ViewState
import data.repository.ApiClient
import data.repository.PrivacyConfigHolder
import app.share.ShareInfo
import app.share.ShareProvider
import app.util.UserStore
import app.util.toast
import com.prinovik.bighouse.HouseApplication
import com.prinovik.bighouse.main.guide.WebActivity
import com.prinovik.bighouse.money.WithdrawActivity

/**
 * 供网页 JS 调用的接口
 */
class WebViewModel : BaseViewModel<ApiClient>(ApiClient) {
    private val mutableText = MutableLiveData<String>()
    val text: LiveData<String> = mutableText
    /**
     * Must run on the main thread because it sets values directly; with no user it emits an error
     * message and leaves the view state untouched.
     */
    fun loadLinkUrl() {
        val userData = HouseApplication.userStore.user
        userData ?: run {
            mutableResult.value = MessageEvent("数据异常，请稍后重试")
            return
        }
        mutableState.value = ViewState.SHOW
        mutableText.value = userData.link_url
    }

    @JavascriptInterface
    fun getToken(): String {
        return UserStore.getToken()
    }

    @JavascriptInterface
    fun getGameUrl(): String {
        // Returns an empty string when no user is loaded.
        return HouseApplication.userStore.user?.game_url ?: ""
    }

    @JavascriptInterface
    fun showRewardVideoAd(url: String) {
        // Wraps the ad URL in a plain Event, the same type used for the loading commands, so
        // observers must tell these apart by payload.
        mutableResult.postValue(Event(url))
    }

    @JavascriptInterface
    fun toWithdraw() {
        mutableResult.postValue(
            JumpEvent(
                JumpInfo(
                    WithdrawActivity::class.java,
                    HouseApplication.userStore.user
                )
            )
        )
    }

        @JavascriptInterface
        fun copyText(text: String) {
            // Moves the clipboard access and the toast onto the main thread through the main
            // looper.
            Handler(Looper.getMainLooper()).post(ClipCopyRunnable(text))
        }

        /**
         * 分享
         */
        @JavascriptInterface
        fun share() {
            val share = ShareProvider.createShare()
            // The success callback does nothing.
            share.onSuccess = EmptyAction

            val info = ShareInfo()
            info.title = "lalala"
            info.content = "房产大亨牛逼！"

            // Shares a fixed title and text using the application context, with no link or image
            // set.
            share.share(HouseApplication.getContext(), info)
        }

        // 显示loading
        @JavascriptInterface
        fun showLoading() {
            mutableResult.postValue(Event("showLoading"))
        }

        // 隐藏loading
        @JavascriptInterface
        fun hideLoading() {
            mutableResult.postValue(Event("hideLoading"))
        }

        // 跳转到隐私协议页
         @JavascriptInterface
        fun toProtocolPage() {
            // Opens WebActivity with the held privacy configuration as its payload.
            mutableResult.postValue(
                JumpEvent(
                    JumpInfo(
                        WebActivity::class.java,
                        PrivacyConfigHolder.privacyConfig
                    )
                )
            )
        }

        /**
         * Nested, not inner, so it holds no reference to the view model; it copies plain text with
         * no label and confirms with a toast.
         */
        class ClipCopyRunnable(private val text: String) : Runnable {
            override fun run() {
                val clipboardManager =
                    HouseApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText(null, text)
                clipboardManager.setPrimaryClip(clipData)
                toast("复制成功")
            }
        }

        object EmptyAction : Function0<Unit> {
            override fun invoke() {
            }
        }
}
