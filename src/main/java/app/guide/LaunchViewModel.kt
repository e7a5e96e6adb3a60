/*
 * Picks the first screen from the stored token. With no token it jumps to login; otherwise a token
 * login runs and leads to the game home on success, or back to login on error or an empty result.
 */
package app.guide

import app.util.UserStore
import app.util.onPopError
import app.util.onPopSuccess
import com.prinovik.bighouse.HouseApplication
import com.prinovik.bighouse.game.HomeGameFragment
import com.prinovik.bighouse.main.login.LoginFragment
import data.repository.ApiClient
import data.repository.signToken
import data.state.BaseViewModel
import data.state.JumpEvent
import data.state.JumpInfo
import ui.extension.onEmpty
import ui.extension.start

class LaunchViewModel : BaseViewModel<ApiClient>(ApiClient) {

    fun checkLogin() {
        val userToken = UserStore.getTokenRaw()
        if (userToken == null) {
            mutableResult.postValue(JumpEvent(JumpInfo(LoginFragment::class.java)))
        } else {
            ApiClient.repository.login(signToken(userToken))
                .onPopSuccess {
                    // The user is saved before the jump is posted, so the next screen can read it
                    // from the store as well as from the jump payload.
                    HouseApplication.userStore.saveUser(it)
                    mutableResult.postValue(JumpEvent(JumpInfo(HomeGameFragment::class.java, it)))
                }
                .onPopError(false) {
                    mutableResult.postValue(JumpEvent(JumpInfo(LoginFragment::class.java)))
                }
                .onEmpty {
                    mutableResult.postValue(JumpEvent(JumpInfo(LoginFragment::class.java)))
                }.start()
        }
    }
}
