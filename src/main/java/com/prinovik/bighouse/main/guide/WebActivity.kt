/*
 * Shows a web page in an X5 WebView. The view model reads the page config from the launching
 * intent's extras, the config's url is loaded when it arrives, and a progress bar tracks the load.
 */
package com.prinovik.bighouse.main.guide

import android.view.View
import app.databinding.BaseWebPageBinding
import app.guide.WebViewModel
import com.prinovik.bighouse.R
import com.prinovik.bighouse.common.base.BaseActivity
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 网页：打开导航参数 config 中的地址，标题栏显示它的标题
 */
class WebActivity : BaseActivity<BaseWebPageBinding, WebViewModel>(WebViewModel::class) {

    override fun getLayoutId(): Int = R.layout.act_web

    override fun initView() {
        binding.setViewModel(viewModel)
        binding.x5WebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView?, newProgress: Int) {
                super.onProgressChanged(webView, newProgress)
                binding.progressbar.progress = newProgress
                // Visible only below 100 percent, so it hides once loading finishes.
                binding.progressbar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initData() {
        viewModel.config.observe(this) { binding.x5WebView.loadUrl(it.url) }
        viewModel.loadFromBundle(intent.extras)
    }

    override fun onVMEvent(any: Any) {
        // super runs first, so the loading strings are still handled; a back event closes the
        // page.
        super.onVMEvent(any)
        if (any == "back") finish()
    }
}
