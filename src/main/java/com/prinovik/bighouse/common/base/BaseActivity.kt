/*
 * Base for data-bound activities. onCreate binds the layout, hands the view model and the content
 * area to a BaseScreen, then runs the subclass's initView and initData. The view model's state
 * drives page placeholders, and its result events become toasts, jumps or onVMEvent calls, all
 * routed through the shared BaseScreen.
 */
package com.prinovik.bighouse.common.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseView
import app.ui.base.ViewState
import data.state.BaseViewModel
import data.state.JumpInfo
import kotlin.reflect.KClass

/**
 * 所有页面的父类：绑定布局，取得 ViewModel，处理它的结果事件与页面状态
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel<*>>(private val viewModelClass: KClass<VM>) :
    AppCompatActivity(), BaseView {

    lateinit var binding: B
    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass.java) }
    /**
     * The lambdas call onVMEvent and jumpPage only when an event comes, so subclass overrides are
     * the ones that run.
     */
    private val screen = BaseScreen(this, { onVMEvent(it) }, { jumpPage(it) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Without a lifecycle owner, LiveData used in the layout's expressions would not update
        // the views.
        binding.lifecycleOwner = this
        // viewModel is first accessed here. android.R.id.content is the root that state views are
        // added to, beside binding.root.
        screen.bind(this, viewModel, findViewById<ViewGroup>(android.R.id.content), binding.root)
        initView()
        initData()
    }

    fun onStateChange(state: ViewState): Unit = screen.onStateChange(state)

    open fun onVMEvent(any: Any): Unit = screen.onVMEvent(any)

    open fun jumpPage(jumpInfo: JumpInfo) {
    }

    override fun showMessage(msg: String) = screen.showMessage(msg)

    override fun showLoading(msg: String, showCancel: Boolean) = screen.showLoading(this)

    override fun hideLoading() = screen.hideLoading()
}
