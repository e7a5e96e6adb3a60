/*
 * Lets Retrofit service methods return LiveData<Resource<T>> by unwrapping the two generic layers
 * to find the body type T.
 */
package app.livedata.adapter

import androidx.lifecycle.LiveData
import data.state.Resource
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 创建一个CallAdapter工厂 创建出LiveDataCallAdapter 把call包装为LiveData
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        //取返回类型的原始类型，判断是否为LiveData
        if (getRawType(returnType) != LiveData::class.java) {
            // Returning null tells Retrofit this factory does not handle the type, so Retrofit
            // tries the next registered factory.
            return null
        }
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        if (rawObservableType != Resource::class.java) {
            throw IllegalArgumentException("type must be a resource")

        }
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        // For LiveData<Resource<User>>, observableType is Resource<User> and bodyType is User,
        // which is the type Retrofit's converter then parses.
        val bodyType = getParameterUpperBound(0, observableType)
        return LiveDataCallAdapter<Any>(bodyType)
    }

}
