/*
 * Chainable LiveData helpers for wrapped HTTP responses: each mirrors the source through a
 * MediatorLiveData, runs a side effect, then re-emits every value unchanged.
 */
package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.blankj.utilcode.util.ToastUtils
import com.prinovik.bighouse.common.data.bean.HttpResponseBean
import data.state.Resource

/**
 * 监听反馈数据
 */
fun <T> LiveData<Resource<HttpResponseBean<T>>>.onPopSuccess(success: (T) -> Unit): LiveData<Resource<HttpResponseBean<T>>> {
    val result = MediatorLiveData<Resource<HttpResponseBean<T>>>()
    result.addSource(this) {
        if (it is Resource.Success<HttpResponseBean<T>>)
            // Runs even when the response code is not 200; a null payload skips the callback.
            it.data.data?.let(success)
        result.value = it
    }
    return result
}

/**
 * 错误拦截处理
 * 会依据错误状态码或者消息提示错误信息
 */
fun <T> LiveData<Resource<HttpResponseBean<T>>>.onPopError(
    showToast: Boolean = true,
    onError: ((Int) -> Unit)? = null
): LiveData<Resource<HttpResponseBean<T>>> {
    val result = MediatorLiveData<Resource<HttpResponseBean<T>>>()
    result.addSource(this) {
        if (it is Resource.Success<HttpResponseBean<T>>) {
            // Only a Success whose body code is not 200 counts as a server error, and the body's
            // msg is toasted only when it is non-null.
            if (it.data.code != 200) {
                onError?.invoke(it.data.code)
                if (showToast) it.data.msg?.let { msg -> ToastUtils.showShort(msg) }
            }
        }
        if (it is Resource.Error) {
            if (showToast) ToastUtils.showShort("链接异常，请检查网络后重试")
        }
        result.value = it
    }
    return result
}
