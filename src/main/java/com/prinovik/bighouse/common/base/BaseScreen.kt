/*
 * Carries what BaseActivity and BaseFragment share. bind must come before the rest: it builds the
 * page-state scheduler and subscribes to the view model's state and result. Until then,
 * onStateChange does nothing. The loading dialog is created on the first showLoading and reused
 * after that.
 */
package com.prinovik.bighouse.common.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.loading.LoadingDialog
import app.loading.LoadingSchedulerFactory
import app.ui.base.BaseView
import app.ui.base.ViewState
import app.util.toast
import com.prinovik.architecture.mvvm.view.PageStateScheduler
import data.state.BaseViewModel
import data.state.JumpEvent
import data.state.JumpInfo
import data.state.MessageEvent

/**
 * What BaseActivity and BaseFragment share: the view model's events and state reach the page.
 */
internal class BaseScreen(private val page: BaseView, private val pageEvent: (Any) -> Unit, private val pageJump: (JumpInfo) -> Unit) {
    private var scheduler: PageStateScheduler? = null
    private var loadingDialog: LoadingDialog? = null

    fun bind(owner: LifecycleOwner, viewModel: BaseViewModel<*>, root: ViewGroup, content: View) {
        scheduler = LoadingSchedulerFactory.create(owner, root, content, page)
        viewModel.state.observe(owner) { onStateChange(it) }
        viewModel.result.observe(owner) { event ->
            val content = event?.getContentIfNotHandled() ?: return@observe
            // The event's type picks the route. MessageEvent content must be a String and
            // JumpEvent content a JumpInfo, or the cast throws; anything else goes to the page's
            // onVMEvent.
            when (event) {
                is MessageEvent -> page.showMessage(content as String)
                is JumpEvent -> pageJump(content as JumpInfo)
                else -> pageEvent(content)
            }
        }
    }

    fun onStateChange(state: ViewState) {
        scheduler?.show(state)
    }

    fun onVMEvent(event: Any) {
        // Only these two strings are handled; any other content is ignored.
        when (event) {
            "showLoading" -> page.showLoading()
            "hideLoading" -> page.hideLoading()
        }
    }

    fun showMessage(msg: String) = toast(msg)

    /**
     * The dialog keeps the activity from the first call.
     */
    fun showLoading(activity: Activity) {
        (loadingDialog ?: LoadingDialog(activity).also { loadingDialog = it }).show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
