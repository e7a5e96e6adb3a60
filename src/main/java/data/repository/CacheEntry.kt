/*
 * Holds one cached value and the time it was last set; null assignments are ignored.
 */
package data.repository

/**
 * 缓存条目，非空数据写入时记录时间
 */
class CacheEntry(obj: Any? = null) {
    var value: Any? = obj
        set(value) {
            if (value != null) {
                field = value
                timestamp = System.currentTimeMillis()
            }
        }
    var timestamp: Long = 0
        private set

    /**
     * The property initializer bypasses the setter, so this assignment is what stamps the time. A
     * null obj leaves timestamp at 0.
     */
    init {
        this.value = obj
    }
}
