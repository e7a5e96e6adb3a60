/*
 * Screen that inflates the frag_mine layout with a ShowStateViewModel and loads no data; view
 * setup only moves the base state to SHOW.
 */
package com.prinovik.bighouse.mine

import app.databinding.DialogBaseBinding
import app.showstate.ShowStateViewModel
import app.ui.base.ViewState
import com.prinovik.bighouse.R
import com.prinovik.bighouse.common.base.BaseActivity

class MineActivity : BaseActivity<DialogBaseBinding, ShowStateViewModel>(ShowStateViewModel::class) {
    override fun getLayoutId(): Int = R.layout.frag_mine

    override fun initData() {}

    override fun initView() {

        onStateChange(ViewState.SHOW)
    }
}
