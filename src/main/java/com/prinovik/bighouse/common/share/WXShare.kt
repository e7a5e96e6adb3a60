/*
 * Shares a title, text, image or web page to WeChat through the OpenSDK. share builds a media
 * object from the ShareInfo type and wraps it in a message with a compressed thumbnail. It then
 * sends the message to the chat or timeline scene picked by the constructor's scene value.
 * Failures go to onError at once, while onSuccess fires only when the hosting AppCompatActivity
 * resumes after a request was handed over.
 */
package com.prinovik.bighouse.common.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.prinovik.bighouse.HouseApplication
import com.prinovik.bighouse.R
import app.share.ShareInfo
import app.util.toast
import com.blankj.utilcode.util.ImageUtils
import com.prinovik.bighouse.common.data.bean.UserBean
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信分享
 */
class WXShare(private val scene: Int) {

    /**
     * Runs when the activity resumes after a successful hand-off; it is never called for contexts
     * that are not an AppCompatActivity.
     */
    var onSuccess: (() -> Unit)? = null

    var onError: ((Exception) -> Unit)? = null

    fun share(context: Context, shareInfo: ShareInfo) {

        val wxApi: IWXAPI = WXAPIFactory.createWXAPI(context, APP_ID, true).apply {
            registerApp(APP_ID)
        }

        if (!wxApi.isWXAppInstalled) {
            toast("您尚未安装微信APP哦！")
            onError?.invoke(NullPointerException("您尚未安装微信APP哦！"))
            return
        }

        // A null here means the type is unsupported or that type's required image or url is
        // missing.
        val mediaObject = createMediaObject(context, shareInfo)

        if (mediaObject == null) {
            onError?.invoke(NullPointerException("分享参数错误"))
            return
        }

        //微信处理完毕后回到本页面，此过程有延迟，就属于分享成功，退出监听
        var sent = false
        // Adding an observer to an already resumed lifecycle delivers ON_RESUME right away; sent
        // is still false then, so that replay does not count as success. The observer removes
        // itself only after reporting success.
        if (context is AppCompatActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    if (sent) {
                        onSuccess?.invoke()
                        context.lifecycle.removeObserver(this)
                    }
                }
            })
        }

        val wxMessage = WXMediaMessage().apply {
            title = shareInfo.title
            description = shareInfo.content
            this.mediaObject = mediaObject
            // Image shares carry their bitmap in the media object, so only other types get a
            // thumbnail, compressed by quality to at most 32 * 1024 = 32768 bytes.
            if (shareInfo.type != "image") {
                val thumb = getThumbBitmap(context, shareInfo)
                thumbData = ImageUtils.compressByQuality(thumb, 32 * 1024L)
            }
        }

        val request = SendMessageToWX.Req().apply {
            // Tags the request with the type plus the current millisecond clock, e.g. "webpage"
            // followed by the timestamp digits.
            transaction = shareInfo.type + System.currentTimeMillis()
            message = wxMessage
            // Only 1 selects a chat session; any other value, such as 0 or 2, shares to the
            // timeline.
            scene = if (this@WXShare.scene == 1) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        }

        // sendReq reports whether the request was handed to WeChat; this value drives onError now
        // and the resume observer later.
        sent = wxApi.sendReq(request)
        if (!sent) onError?.invoke(IllegalStateException("分享失败"))
    }

    /**
     * 创建分享对象
     */
    private fun createMediaObject(context: Context, shareInfo: ShareInfo): WXMediaMessage.IMediaObject? {
        return when (shareInfo.type) {
            "image" -> {
                shareInfo.run {
                    when {
                        image != null -> {
                            WXImageObject(image)
                        }
                        imageResId != null -> {
                            WXImageObject(
                                BitmapFactory.decodeResource(
                                    context.resources,
                                    imageResId!!
                                )
                            )
                        }
                        imagePath != null -> {
                            WXImageObject(BitmapFactory.decodeFile(imagePath))
                        }
                        else -> {
                            //图片为空时无法分享
                            null
                        }
                    }
                }
            }
            "webpage" -> {
                val url = shareInfo.url
                if (!TextUtils.isEmpty(url)) {
                    WXWebpageObject().apply {
                        webpageUrl = appendInviteParams(url!!)
                    }
                } else {
                    null
                }
            }
            "text" -> {
                WXTextObject().apply {
                    text = shareInfo.content
                }
            }
            else -> {
                //不支持的类型无法分享
                null
            }
        }
    }

    /**
     * Uses the share's icon bitmap, then its icon resource, and falls back to the app logo.
     */
    private fun getThumbBitmap(context: Context, shareInfo: ShareInfo): Bitmap {
        val icon = shareInfo.icon
        val iconResId = shareInfo.iconResId
        return when {
            icon != null -> icon
            iconResId != null -> BitmapFactory.decodeResource(context.resources, iconResId)
            else -> BitmapFactory.decodeResource(context.resources, R.mipmap.logo)
        }
    }

    /**
     * Leaves the url untouched when no user is logged in; otherwise it appends inviter id, time,
     * channel and version, starting with ? or & by whether a ? is already present. For user 7,
     * "/p" becomes "/p?inviterID=7&time=…" but "/p?a=1" becomes "/p?a=1&inviterID=7&time=…".
     */
    private fun appendInviteParams(url: String): String {
        val user: UserBean? = HouseApplication.userStore.user
        var inviteUrl = url

        if (user != null) {
            inviteUrl = if (!url.contains("?")) {
                "$url?inviterID=${user.id}&time=${System.currentTimeMillis()}&channel=${HouseApplication.getChannel()}&version=100"
            } else {
                "$url&inviterID=${user.id}&time=${System.currentTimeMillis()}&channel=${HouseApplication.getChannel()}&version=100"
            }
        }

        return inviteUrl
    }

    companion object {
        private const val APP_ID = "YOUR_WX_APP_ID"
    }

}
