/*
 * Serves login results from an in-memory cache keyed by the params string, with a one-minute
 * freshness window, and falls back to the remote ApiSource. A fresh entry yields Success with no
 * request. A stale entry first emits Expired, then the network result through ResultObserver. A
 * missing entry yields only the network result. The onPopSuccess hook stores successful responses
 * in the cache.
 */
package data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.util.onPopSuccess
import com.prinovik.bighouse.common.data.bean.HttpResponseBean
import com.prinovik.bighouse.common.data.bean.UserBean
import data.state.Resource

/**
 * @className UserRepository
 * @description 用户仓库
 */
class UserRepository(
    private val remoteSource: ApiSource, // 远程接口
    dbSource: LocalSource // 本地缓存
) : ApiSource {

    /**
     * 内存缓存
     */
    private val cache = HashMap<String, CacheEntry?>()

    /**
     * 是否有用
     */
    private fun isFresh(timestamp: Long): Boolean {
        // 只缓存一分钟
        return System.currentTimeMillis() - timestamp < 60_000
    }

    /**
     * 登录
     */
    override fun login(params: String): LiveData<Resource<HttpResponseBean<UserBean>>> {
        // postValue delivers the cached result later on the main thread, so login may be called
        // from any thread.
        val result = MediatorLiveData<Resource<HttpResponseBean<UserBean>>>() // 最终返回结果
        // 内存缓存，按请求参数
        val cacheEntry = cache[params]
        // Worked example: an entry written at time t is fresh at t+59,999 ms and stale from
        // t+60,000 ms. An entry stored with a null value counts as absent.
        val isCacheFresh = null != cacheEntry && isFresh(cacheEntry.timestamp) && cacheEntry.value != null
        if (isCacheFresh) { // 有用的，直接返回内存缓存
            result.postValue(
                Resource.Success(
                    data = HttpResponseBean(
                        code = 200,
                        msg = "缓存数据获取成功",
                        data = cacheEntry!!.value as UserBean
                    )
                )
            )
        } else { // 无用的，先返回过期缓存数据，再添加网络请求回调
            // Expired is posted before the source is added; a later network result replaces it in
            // result.
            if (null != cacheEntry && cacheEntry.value != null) {
                result.postValue(
                    Resource.Expired(
                        data = HttpResponseBean(
                            code = 200,
                            msg = "缓存数据获取成功,但数据已经过期。",
                            data = cacheEntry.value as UserBean
                        )
                    )
                )
            }
            // 添加请求源
            result.addSource(
                remoteSource.login(params).onPopSuccess {
                    // 内存缓存
                    cache[params] = CacheEntry(it)
                },
                ResultObserver(result)
            )
        }
        // Returned at once, before any request finishes. The cache is written only when a success
        // arrives, so two calls with the same params before then both hit the network.
        return result
    }
}
