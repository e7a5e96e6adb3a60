/*
 * Backs the withdraw page. loadItems fills a fixed list of six amounts, and a tapped item becomes
 * the selection. onWithdrawClick checks that selection against the user's coin balance. Each
 * button answers on mutableResult, with a MessageEvent for a text or a plain Event carrying back.
 */
package app.withdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinovik.bighouse.HouseApplication
import com.prinovik.bighouse.common.data.bean.UserBean
import com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean
import data.repository.ApiClient
import data.state.BaseViewModel
import data.state.Event
import data.state.MessageEvent

/**
 * 提现：余额、金额选项、选中的选项与各按钮的动作
 */
class WithdrawViewModel : BaseViewModel<ApiClient>(ApiClient) {

    /**
     * Holds the user stored when the view model is built, so a later saveUser does not reach it; a
     * null user counts as a balance of 0.
     */
    val user: LiveData<UserBean> = MutableLiveData(HouseApplication.userStore.user)

    private val mutableItems = MutableLiveData<List<WithdrawItemBean>>()
    val items: LiveData<List<WithdrawItemBean>> = mutableItems

    private val mutableSelectedItem = MutableLiveData<WithdrawItemBean>()
    val selectedItem: LiveData<WithdrawItemBean> = mutableSelectedItem

    fun loadItems() {
        mutableItems.value = listOf("0.5", "1", "5", "10", "20", "50").map { WithdrawItemBean(it) }
    }

    fun onItemClick(position: Any, data: Any, view: Any) {
        // data must be a WithdrawItemBean, or the cast throws ClassCastException.
        mutableSelectedItem.value = data as WithdrawItemBean
    }

    /**
     * 余额以金币计，10000 金币为 1 元
     */
    fun onWithdrawClick() {
        val item = selectedItem.value
        val balance = user.value?.cash_coin ?: 0
        mutableResult.value = MessageEvent(
            when {
                item == null -> "请选择提现金额"
                // Amounts are in yuan and the balance is in coins: 0.5 becomes 5000 coins, so a
                // balance of 4000 is too small while 5000 passes.
                item.money.toDouble() * 10000 > balance -> "余额不足"
                else -> "提现申请已提交"
            }
        )
    }

    fun onRecordClick() {
        mutableResult.value = MessageEvent("暂无提现记录")
    }

    fun onBackClick() {
        mutableResult.value = Event("back")
    }
}
