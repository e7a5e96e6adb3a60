package com.prinovik.bighouse.common.data.bean.withdraw

/**
 * 提现金额选项，money 以元为单位
 */
data class WithdrawItemBean(val money: String)
