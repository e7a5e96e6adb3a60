/*
 * Drives WeChat sign-in. sendAuthRequest asks the installed WeChat app for authorization.
 * handleWechatResponse decodes the callback intent and, on success, passes the returned code to
 * loginWithCode. loginWithCode exchanges the code with the server, stores the token and the user,
 * and jumps to the game home. Failures along the way become message events.
 */
package app.login

import android.content.Intent
import app.util.UserStore
import app.util.onPopError
import app.util.onPopSuccess
import com.prinovik.bighouse.HouseApplication
import com.prinovik.bighouse.game.HomeGameFragment
import com.prinovik.bighouse.main.guide.WebActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import data.repository.ApiClient
import data.repository.PrivacyConfigHolder
import data.repository.signWxCode
import data.state.BaseViewModel
import data.state.JumpEvent
import data.state.JumpInfo
import data.state.MessageEvent
import ui.extension.bindState
import ui.extension.start

class WechatLoginViewModel : BaseViewModel<ApiClient>(ApiClient) {

    fun loginWithCode(code: String) {
        ApiClient.repository.login(signWxCode(code))
            .bindState(mutableState)
            .onPopSuccess {
                UserStore.saveToken(it.token)
                HouseApplication.userStore.saveUser(it)
                // Unlike the posting calls elsewhere, this assigns value directly, which LiveData
                // allows only on the main thread.
                mutableResult.value = JumpEvent(JumpInfo(HomeGameFragment::class.java, it))
            }
            .onPopError(true)
            .start()
    }

    fun openGuide() {
        mutableResult.value = JumpEvent(JumpInfo(WebActivity::class.java, PrivacyConfigHolder.privacyConfig))
    }


    fun sendAuthRequest(wxApi: IWXAPI) {
        // Without the app installed no request is sent; the user only gets a message event.
        if (!wxApi.isWXAppInstalled) {
            mutableResult.postValue(MessageEvent("未安装微信 APP！"))
            return
        }
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_bigHouse"
        }
        wxApi.sendReq(req)
    }

    fun handleWechatResponse(intent: Intent, wxApi: IWXAPI) {
        wxApi.handleIntent(intent, object : IWXAPIEventHandler {
            override fun onResp(resp: BaseResp?) {
                // Only ERR_OK and ERR_USER_CANCEL produce a result; any other code, or a null
                // response, falls through with no event.
                when (resp?.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        // Only SendAuth.Resp carries an auth code, so any other successful
                        // response type is reported as an error.
                        if (resp is SendAuth.Resp) {
                            val code = resp.code
                            loginWithCode(code)
                        } else {
                            mutableResult.postValue(MessageEvent("微信登录授权失败:未知错误"))
                        }
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        mutableResult.postValue(MessageEvent("微信登录授权失败"))
                    }
                }
            }

            override fun onReq(req: BaseReq?) {
            }
        })
    }
}
