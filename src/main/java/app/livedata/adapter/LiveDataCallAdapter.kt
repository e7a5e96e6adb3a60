package app.livedata.adapter

import androidx.lifecycle.LiveData
import data.state.Resource
import j.b_2
import j.c_2
import j.d_2
import j.l
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 创建一个CallAdapter 将Call包装为 LiveData
 */
class LiveDataCallAdapter<R>(private val responseType: Type) :
        c_2<R, LiveData<Resource<R>>> {

    /**
     * Wraps each call in its own CallLiveData, so every LiveData returned here owns exactly one
     * call.
     */
    override fun a(call: b_2<R>): LiveData<Resource<R>> {
        return CallLiveData(call)
    }

    override fun a(): Type {
        return responseType
    }

    class CallLiveData<R>(private val call: b_2<R>) : LiveData<Resource<R>>() {
        val started = AtomicBoolean(false)

        override fun onActive() {
            super.onActive()
            // compareAndSet lets only the first activation enqueue the call; later reactivations
            // keep the last value instead of running the request again.
            if (started.compareAndSet(false, true)) {
                call.a(object : d_2<R> {
                    override fun a(call: b_2<R>, response: l<R>) {
                        // setValue only works on the main thread, so this relies on the callback
                        // arriving there.
                        setValue(Resource.success(response))
                    }

                    override fun a(call: b_2<R>, throwable: Throwable) {
                        setValue(Resource.error(throwable))
                    }
                })
            }
        }

        override fun onInactive() {
            super.onInactive()
        }

    }


}
