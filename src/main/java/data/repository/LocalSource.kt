package data.repository

/**
 * 本地数据源
 */
interface LocalSource
