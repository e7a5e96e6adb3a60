/*
 * Launch screen. On first run, a consent dialog must be accepted before the permission check;
 * after that, the check runs straight away. Once permissions are through, toMain starts the login
 * check, and the view model's jump events pick the next screen in the navigation graph.
 */
package com.prinovik.bighouse.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.guide.IndexFragmentDirections
import app.guide.LaunchViewModel
import app.guide.PermissionDialog
import app.nav.GuideDirections
import app.splash.toMainWithPermissionCheck
import app.util.UserStore
import app.util.toast
import com.prinovik.bighouse.R
import com.prinovik.bighouse.game.HomeGameFragment
import com.prinovik.bighouse.main.login.LoginFragment
import data.state.JumpInfo
import app.splash.onRequestPermissionsResult as onPermissionsResult

/**
 * 启动页：首次运行先征得用户同意，再检查权限与登录状态
 */
class MainActivity : AppCompatActivity() {

    private val launchViewModel by lazy { ViewModelProvider(this).get(LaunchViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        // Only JumpInfo contents lead anywhere; other contents are dropped.
        launchViewModel.result.observe(this) { event ->
            (event.getContentIfNotHandled() as? JumpInfo)?.let { jump(it) }
        }
        if (UserStore.hasReadAgreement()) {
            toMainWithPermissionCheck()
        } else {
            PermissionDialog(this).apply {
                // Consent is saved first, and then the same check runs as for a returning user.
                onAgree = {
                    UserStore.saveAgreementRead()
                    toMainWithPermissionCheck()
                }
            }.show()
        }
    }

    fun toMain() {
        launchViewModel.checkLogin()
    }

    fun onPermissionDenied() {
        toast("需要授予全部权限才能继续使用")
    }

    private fun jump(jumpInfo: JumpInfo) {
        val controller = Navigation.findNavController(this, R.id.navFragRoot)
        // The target class picks the route; a class other than these two navigates nowhere.
        when (jumpInfo.clazz) {
            LoginFragment::class.java -> controller.navigate(IndexFragmentDirections.toLoginFragment())
            HomeGameFragment::class.java -> controller.navigate(GuideDirections.getActionToHomeGameFragment())
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the request code and results on to the app.splash handler, imported here as
        // onPermissionsResult.
        onPermissionsResult(requestCode, grantResults)
    }
}
