/*
 * Fragment counterpart of BaseActivity. The bound layout is wrapped in a FrameLayout so
 * placeholder views can be added beside it. Once the view exists, the view model's state and
 * events are wired through BaseScreen, and then initView and initData run.
 */
package com.prinovik.bighouse.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseView
import app.ui.base.ViewState
import data.state.BaseViewModel
import data.state.JumpInfo
import kotlin.reflect.KClass

/**
 * 所有 Fragment 的父类：绑定布局，取得 ViewModel，处理它的结果事件与页面状态
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel<*>>(private val viewModelClass: KClass<VM>) :
    Fragment(), BaseView {

    lateinit var binding: B
    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass.java) }
    private val screen = BaseScreen(this, { onVMEvent(it) }, { jumpPage(it) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The wrapper is the view that onViewCreated receives and casts to ViewGroup, so the cast
        // holds only while this returns a ViewGroup.
        return FrameLayout(inflater.context).apply { addView(binding.root) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner is used rather than the fragment, so observers end with the view and
        // a re-created view does not observe twice.
        binding.lifecycleOwner = viewLifecycleOwner
        screen.bind(viewLifecycleOwner, viewModel, view as ViewGroup, binding.root)
        initView()
        initData()
    }

    fun onStateChange(state: ViewState): Unit = screen.onStateChange(state)

    open fun onVMEvent(event: Any): Unit = screen.onVMEvent(event)

    open fun jumpPage(jumpInfo: JumpInfo) {
    }

    override fun showMessage(msg: String) = screen.showMessage(msg)

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun showLoading(msg: String, showCancel: Boolean) = screen.showLoading(requireActivity())

    override fun hideLoading() = screen.hideLoading()
}
