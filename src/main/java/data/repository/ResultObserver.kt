/*
 * Forwards every login Resource unchanged into a MediatorLiveData by setting its value. It
 * therefore has to run on the main thread, which is where addSource delivers changes.
 */
package data.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.prinovik.bighouse.common.data.bean.HttpResponseBean
import com.prinovik.bighouse.common.data.bean.UserBean
import data.state.Resource

class ResultObserver(
    private val target: MediatorLiveData<Resource<HttpResponseBean<UserBean>>>
) : Observer<Resource<HttpResponseBean<UserBean>>> {

    /**
     * 把请求结果转交给目标
     */
    private fun postResult(resource: Resource<HttpResponseBean<UserBean>>) {
        target.value = resource
    }

    override fun onChanged(value: Resource<HttpResponseBean<UserBean>>) {
        postResult(value)
    }
}
