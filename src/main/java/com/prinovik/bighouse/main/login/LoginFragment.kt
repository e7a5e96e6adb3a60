/*
 * Shows the WeChat login screen, bound to its view model and to this fragment, and hands each
 * WeChat callback result from WXEntryActivity to the view model together with the API client.
 * Navigation requests reach jumpPage and go through the navigation graph either to the game home
 * page or to a web page.
 */
package com.prinovik.bighouse.main.login

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.databinding.LoginBaseBinding
import app.nav.GuideDirections
import app.login.WechatLoginViewModel
import app.ui.base.ViewState
import app.util.toast
import com.prinovik.bighouse.R
import com.prinovik.bighouse.common.base.BaseFragment
import com.prinovik.bighouse.game.HomeGameFragment
import com.prinovik.bighouse.main.guide.WebActivity
import com.prinovik.bighouse.main.guide.WebConfig
import com.prinovik.bighouse.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import data.state.JumpInfo

class LoginFragment :
    BaseFragment<LoginBaseBinding, WechatLoginViewModel>(WechatLoginViewModel::class) {
    /**
     * Created on first access with requireContext, so it must only be touched while the fragment
     * is attached; registration runs once at that point.
     */
    private val wxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(requireContext(), "YOUR_WECHAT_APP_ID", true).apply {
            registerApp("YOUR_WECHAT_APP_ID")

        }
    }

    fun getWxApi(): IWXAPI = wxapi

    override fun getLayoutId(): Int = R.layout.frag_login

    override fun initData() {
        // Intercepts back presses and only shows the exit hint
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            toast(getString(R.string.doubleClickExit))
        }

        // Observing with the view lifecycle stops delivery once the view is destroyed, and the
        // first emission also forces wxapi to be created.
        WXEntryActivity.intentLiveData.observe(viewLifecycleOwner) {
            viewModel.handleWechatResponse(it, wxapi)
        }

    }

    override fun initView() {
        binding.setViewModel(viewModel)
        binding.setFragment(this)
        onStateChange(ViewState.SHOW)
    }

    override fun jumpPage(jumpInfo: JumpInfo) {
        jumpInfo.clazz?.let {
            when {
                it.isAssignableFrom(HomeGameFragment::class.java) -> findNavController().navigate(GuideDirections.getActionToHomeGameFragment())
                // args must be a WebConfig here, otherwise the cast throws.
                it.isAssignableFrom(WebActivity::class.java) -> findNavController().navigate(
                    GuideDirections.getActionToWebActivity(
                        jumpInfo.args as WebConfig
                    )
                )
            }
        }
    }

}
