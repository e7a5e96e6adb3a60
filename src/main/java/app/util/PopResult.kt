package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import c.a.a.a.v
import com.prinovik.bighouse.common.data.bean.HttpResponseBean
import data.state.Resource

/**
 * 监听反馈数据
 */
fun <T> LiveData<Resource<HttpResponseBean<T>>>.onPopSuccess(success: (T) -> Unit): LiveData<Resource<HttpResponseBean<T>>> {
    val result = MediatorLiveData<Resource<HttpResponseBean<T>>>()
    result.addSource(this) {
        if (it is Resource.Data<HttpResponseBean<T>>)
            it.data.value?.let(success)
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
        if (it is Resource.Data<HttpResponseBean<T>>) {
            if (it.data.code != 200) {
                onError?.invoke(it.data.errorCode ?: -1)
                if (showToast) it.data.message?.let(v::a)
            }
        }
        if (it is Resource.Exception) {
            if (showToast) v.a("链接异常，请检查网络后重试")
        }
        result.value = it
    }
    return result
}
