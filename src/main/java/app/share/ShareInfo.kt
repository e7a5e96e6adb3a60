/*
 * Holds one share request: a type (text by default), a title, a body, a target link, and a
 * thumbnail and an image that can each be given as a bitmap, a drawable resource or a path.
 */
package app.share

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import java.io.Serializable

data class ShareInfo(
    var type: String = "text",      // 分享类型
    var title: String = "",         // 分享标题
    var content: String = "",       // 分享内容
    var icon: Bitmap? = null,       // 分享缩略图
    @DrawableRes var iconResId: Int? = null,// 分享缩略图
    var image: Bitmap? = null,      // 分享图片
    @DrawableRes var imageResId: Int? = null,// 分享图片
    var imagePath: String? = null,// 分享图片
    var url: String? = null,        // 点击分享消息后跳转的地址
) : Serializable {
    companion object
}
