package app.livedata.adapter

import androidx.lifecycle.LiveData
import data.state.Resource
import j.c_2
import j.m
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 创建一个CallAdapter工厂 创建出LiveDataCallAdapter 把call包装为LiveData
 */
class LiveDataCallAdapterFactory : c_2.a_2() {
    /**
     * Returns null when the raw return type is not LiveData. Only LiveData<Resource<T>> produces
     * an adapter.
     */
    override fun a(returnType: Type, annotations: Array<Annotation>, retrofit: m): c_2<*, *>? {
        //取返回类型的原始类型，判断是否为LiveData
        if (c_2.a_2.a(returnType) != LiveData::class.java) {
            return null
        }
        // A raw LiveData with no type argument fails this cast with ClassCastException.
        val observableType = c_2.a_2.a(0, returnType as ParameterizedType)
        val rawObservableType = c_2.a_2.a(observableType)
        if (rawObservableType != Resource::class.java) {
            throw IllegalArgumentException("type must be a resource")

        }
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        // For LiveData<Resource<User>>, bodyType is User.
        val bodyType = c_2.a_2.a(0, observableType)
        return LiveDataCallAdapter<Any>(bodyType)
    }

}
