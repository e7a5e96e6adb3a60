/*
 * Turns a Retrofit Call into a LiveData that starts the request the first time it gains an active
 * observer. It then publishes either the parsed response or the failure, wrapped as a Resource.
 */
package app.livedata.adapter

import androidx.lifecycle.LiveData
import data.state.Resource
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 创建一个CallAdapter 将Call包装为 LiveData
 */
class LiveDataCallAdapter<R>(private val responseType: Type) :
        CallAdapter<R, LiveData<Resource<R>>> {

    override fun adapt(call: Call<R>): LiveData<Resource<R>> {
        return CallLiveData(call)
    }

    override fun responseType(): Type {
        return responseType
    }

    class CallLiveData<R>(private val call: Call<R>) : LiveData<Resource<R>>() {
        val started = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            // compareAndSet lets only the first activation enqueue the request. Later
            // reactivations after onInactive keep the value already posted, since a Retrofit Call
            // can be executed only once.
            if (started.compareAndSet(false, true)) {
                call.enqueue(object : Callback<R> {
                    override fun onResponse(call: Call<R>, response: Response<R>) {
                        // The callback arrives on OkHttp's thread, so the value is posted to the main thread.
                        postValue(Resource.fromResponse(response))
                    }

                    override fun onFailure(call: Call<R>, throwable: Throwable) {
                        postValue(Resource.error(throwable))
                    }
                })
            }
        }

        /**
         * Nothing is cancelled here, so a request still in flight keeps running and its result is
         * still posted when it arrives.
         */
        override fun onInactive() {
            super.onInactive()
        }

    }


}
