package com.prinovik.bighouse.common.data.bean

/**
 * 用户信息
 */
data class UserBean(
    val id: String,
    val token: String,
    val link_url: String,
    val game_url: String,
    val cash_coin: Long
)
