/*
 * Lists the hooks a screen provides: layout id, view and data setup, and loading display, with the
 * message, jump and generic-event handlers optional.
 */
package app.ui.base

import data.state.JumpInfo

/**
 * 项目名称：BigHouse
 *
 */
interface BaseView {
    fun getLayoutId(): Int

    fun initView()

    fun initData()

    // 以下为默认空实现，按需重写
    fun showMessage(msg: String) {

    }

    fun handleJump(jumpInfo: JumpInfo) {
    }

    fun handleAny(any: Any) {
    }

    fun showLoading(msg: String = "", showCancel: Boolean = false)

    fun hideLoading()


}
