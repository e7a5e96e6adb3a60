/*
 * Fragment for the frag_mine page whose view setup does nothing; all its work is in initData,
 * which asks the view model to show the page.
 */
package com.prinovik.bighouse.mine

import app.databinding.DialogBaseBinding
import app.showstate.ShowStateViewModel
import com.prinovik.bighouse.R
import com.prinovik.bighouse.common.base.BaseFragment

class MineFragment : BaseFragment<DialogBaseBinding, ShowStateViewModel>(ShowStateViewModel::class) {
    override fun getLayoutId(): Int = R.layout.frag_mine

    override fun initView() {}

    override fun initData() {

        viewModel.showPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
