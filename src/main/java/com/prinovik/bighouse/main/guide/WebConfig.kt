package com.prinovik.bighouse.main.guide

import java.io.Serializable

/**
 * 网页配置：地址与标题栏上的标题
 */
data class WebConfig(val url: String, val title: String) : Serializable
