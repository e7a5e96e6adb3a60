/*
 * Hosts the game web page in an X5 WebView driven by WebViewModel. Each url posted to the view
 * model's text LiveData is loaded, and the view model is exposed to page scripts as the android
 * bridge. In-page navigation is limited to the origins of the current link and the game url. View
 * model events are turned into JavaScript calls, and jump requests become navigation actions. The
 * back button shows a toast instead of leaving.
 */
package com.prinovik.bighouse.game

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import data.state.JumpInfo
import com.prinovik.bighouse.R
import app.util.logWebView
import app.util.toast
import com.prinovik.bighouse.common.base.BaseFragment
import app.databinding.WebViewBinding
import com.prinovik.bighouse.main.guide.WebActivity
import com.prinovik.bighouse.main.guide.WebConfig
import com.prinovik.bighouse.money.WithdrawActivity
import app.web.NavActions
import app.web.WebViewModel
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class HomeGameFragment : BaseFragment<WebViewBinding, WebViewModel>(WebViewModel::class) {

    override fun onVMEvent(event: Any) {
        super.onVMEvent(event)
        // Every event other than the two loading markers is taken as a JavaScript function name
        // and called with argument 1; e.g. event onPay runs javascript:onPay(1).
        when (event.toString()) {
            "hideLoading", "showLoading" -> {
            }
            else -> {
                binding.x5WebView.loadUrl("javascript:$event(1)")
            }
        }
    }

    private fun initWebView() {
        binding.x5WebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
            allowFileAccess = true
            setSupportZoom(false)
            builtInZoomControls = false
            useWideViewPort = true
            setSupportMultipleWindows(false)
            setDefaultTextEncodingName("utf-8")
            setAppCacheEnabled(true)
            domStorageEnabled = true
            setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        binding.x5WebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                logWebView("onPageFinished:$url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                logWebView("onPageStarted:$url,$favicon")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)

                logWebView("onReceivedError:$request,$error")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                logWebView("onReceivedHttpError:$request,$errorResponse")
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                // Cancelling the handler stops a page with a certificate error from loading.
                handler?.cancel()
                logWebView("onReceivedSslError")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                logWebView("shouldOverrideUrlLoading:$url")
                // Non-http schemes return false, handing the url back to the WebView's own
                // handling.
                if (url != null && !url.startsWith("http")) {
                    return false
                }
                // Only the user's game sites load here, where the bridge is exposed.
                if (origin(url) in listOf(viewModel.text.value, viewModel.getGameUrl()).map(::origin)) binding.x5WebView.loadUrl(url)
                // Returning true claims every http url, so a link outside the allowed origins is
                // simply not loaded.
                return true
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                logWebView("onReceivedError:$errorCode,$description,$failingUrl")
            }

        }



        binding.x5WebView.webChromeClient = HomeGameChromeClient()
        // Page scripts reach the view model as window.android; this is why navigation is
        // restricted to the game origins.
        binding.x5WebView.addJavascriptInterface(viewModel, "android")
    }

    override fun initData() {
        //加载接收的链接
        viewModel.text.observe(viewLifecycleOwner, Observer {
            binding.x5WebView.loadUrl(it)
        })
        viewModel.loadLinkUrl()
    }


    override fun initView() {
        initWebView()
        binding.setHandler(viewModel)

        // The callback is enabled while the view is alive, so it takes every back press and only
        // shows the toast.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            toast(getString(R.string.doubleClickExit))
        }
    }

    override fun jumpPage(jumpInfo: JumpInfo) {
        jumpInfo.clazz?.let {
            // isAssignableFrom matches when the requested class is WithdrawActivity or one of its
            // supertypes; the web branch casts args to WebConfig, which throws for any other type.
            if (it.isAssignableFrom(WithdrawActivity::class.java)) {
                findNavController().navigate(NavActions.getWithdrawAction())
            } else if (it.isAssignableFrom(WebActivity::class.java)) {
                findNavController().navigate(NavActions.getWebAction(jumpInfo.args as WebConfig))
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_home_game

    private fun origin(url: String?) = Uri.parse(url ?: "").let { "${it.scheme}://${it.authority}" }
}
