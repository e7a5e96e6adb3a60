package com.prinovik.bighouse.common.data.bean

/**
 * 接口返回的数据，code 为 200 时成功
 */
data class HttpResponseBean<T>(val code: Int, val msg: String?, val data: T?)
