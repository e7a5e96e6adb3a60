package data.repository

import androidx.lifecycle.LiveData
import com.prinovik.bighouse.common.data.bean.HttpResponseBean
import com.prinovik.bighouse.common.data.bean.UserBean
import data.state.Resource
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * @className ApiSource
 * @description 用户接口声明
 */
interface ApiSource {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app_user_login")
    fun login(
        @Field("params") params: String
    ): LiveData<Resource<HttpResponseBean<UserBean>>>
}
