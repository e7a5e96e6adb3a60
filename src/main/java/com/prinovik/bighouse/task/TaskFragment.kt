/*
 * Fragment for the frag_task layout backed by HomeViewModel; it loads no data and moves the base
 * screen state to SHOW once its views are set up.
 */
package com.prinovik.bighouse.task

import app.databinding.BaseDataBinding
import app.splash.HomeViewModel
import app.ui.base.ViewState
import com.prinovik.bighouse.R
import com.prinovik.bighouse.common.base.BaseFragment

class TaskFragment : BaseFragment<BaseDataBinding, HomeViewModel>(HomeViewModel::class) {
    override fun getLayoutId(): Int = R.layout.frag_task

    override fun initData() {
    }

    override fun initView() {

        onStateChange(ViewState.SHOW)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
