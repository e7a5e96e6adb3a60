/*
 * Builds a new WXShare with argument 1 on every call.
 */
package app.share

import com.prinovik.bighouse.common.share.WXShare

object ShareProvider {

    fun createShare(): WXShare {
        return WXShare(1)
    }
}
