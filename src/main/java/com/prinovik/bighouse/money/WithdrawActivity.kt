/*
 * Withdraw screen with a notice ticker and a list of withdraw items bound to WithdrawViewModel.
 * initData fills the ticker, starts a background loop that posts a one-step scroll to the UI
 * thread every three seconds, and asks the view model to load items. initView binds the view model
 * and sets the list adapter.
 */
package com.prinovik.bighouse.money

import android.view.animation.Interpolator
import app.databinding.ActivityWithdrawBinding
import app.databinding.BaseWithdrawItemBinding
import app.ui.base.ViewState
import app.withdraw.WithdrawViewModel
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.prinovik.bighouse.R
import com.prinovik.bighouse.common.base.BaseActivity
import com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean
import kotlin.concurrent.thread
import ui.extension.onClick

class WithdrawActivity : BaseActivity<ActivityWithdrawBinding, WithdrawViewModel>(WithdrawViewModel::class) {
    override fun getLayoutId(): Int = R.layout.act_withdraw

    /**
     * Index the ticker is on. The selection listener writes it and each scroll tick reads it, both
     * on the UI thread.
     */
    var position = 0

    override fun initData() {
        position = binding.sspNotice.getSelectedPosition()
        binding.sspNotice.setDisallowTouch(true)
        binding.sspNotice.setData(
            listOf(
                "twelve 在 1 分钟前成功提现 0.5 元",

                "one 在 1 分钟前成功提现 0.5 元",
                "two 在 1 分钟前成功提现 0.5 元",
                "three 在 1 分钟前成功提现 0.5 元",
                "four 在 1 分钟前成功提现 0.5 元",
                "five 在 1 分钟前成功提现 0.5 元",
                "six 在 1 分钟前成功提现 0.5 元",
                "seven 在 1 分钟前成功提现 0.5 元",
                "eight 在 1 分钟前成功提现 0.5 元",
                "nine 在 1 分钟前成功提现 0.5 元",
                "ten 在 1 分钟前成功提现 0.5 元",
                "eleven 在 1 分钟前成功提现 0.5 元",
                "twelve 在 1 分钟前成功提现 0.5 元",

                "one 在 1 分钟前成功提现 0.5 元",
                "eleven 在 1 分钟前成功提现 0.5 元"
            )
        )

        binding.sspNotice.setOnSelectedListener { view, index ->
            position = index
            // Example: from 11 the loop scrolls to 12, which shows the same text as entry 0, so
            // the selection snaps to 0 and the next tick moves to 1.
            if (index >= 12) {
                // the tail repeats the head of the list, so jump back to the start
                position = 0
                binding.sspNotice.selectedPosition = position
                binding.sspNotice.postInvalidate()
            }
        }
        // scroll the notice ticker one entry further every 3 seconds
        thread {

            // The loop ends once the screen is destroyed. Each pass only posts work to the UI thread,
            // because views may be touched only there.
            while (!isDestroyed) {
                runOnUiThread {
                    // Reads position when the posted block runs, not when it was posted, so a
                    // reset to 0 by the listener is picked up. The 300 ms animation ends well
                    // before the next 3 s tick.
                    binding.sspNotice.autoScrollToPosition(position + 1, 300, IdentityInterpolator)
                }
                Thread.sleep(3000)
            }

        }
        viewModel.loadItems()
    }

    override fun initView() {
        onStateChange(ViewState.SHOW)
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = WithdrawItemAdapter(this, R.layout.item_withdraw)
    }

    override fun onVMEvent(any: Any) {
        super.onVMEvent(any)
        // Only the "back" event is handled here; any other event gets only the base class handling
        // above.
        when (any) {
            "back" -> onBackPressed()
        }
    }

    class WithdrawItemAdapter(private val activity: WithdrawActivity, layoutId: Int) :
        BaseQuickAdapter<WithdrawItemBean, BaseDataBindingHolder<BaseWithdrawItemBinding>>(layoutId) {
        override fun convert(holder: BaseDataBindingHolder<BaseWithdrawItemBinding>, item: WithdrawItemBean) {
            holder.dataBinding?.apply {
                setWithdrawItem(item)
                setViewModel(activity.viewModel)
                // Gives the row binding a lifecycle owner, so LiveData used in its expressions
                // updates while the activity is active.
                lifecycleOwner = activity

                root.onClick {
                    // Forwards the tap to the registered item click listener, if one is set, with
                    // the item's index in the adapter's data list.
                    getOnItemClickListener()?.onItemClick(
                        activity.binding.recyclerView.adapter as BaseQuickAdapter<*, *>,
                        it,
                        getItemPosition(item)
                    )
                }
            }
        }

        override fun onBindViewHolder(viewHolder: BaseDataBindingHolder<BaseWithdrawItemBinding>, position: Int) {
            super.onBindViewHolder(viewHolder, position)
            val itemView = viewHolder.itemView
            // Adds press feedback: the row shrinks and fades while pressed.
            ClickUtils.applyPressedViewScale(itemView)
            ClickUtils.applyPressedViewAlpha(itemView)
        }
    }

    /**
     * Linear interpolation, where the output equals the input, so the ticker scrolls at an even
     * speed.
     */
    private object IdentityInterpolator : Interpolator {
        override fun getInterpolation(input: Float): Float = input
    }
}
