/*
 * Chains side effects onto LiveData of Resource: bindState and onEmpty return a MediatorLiveData
 * that forwards each value unchanged after reacting to it, by writing a ViewState or invoking a
 * callback. Sources are observed only while the returned LiveData has active observers, which
 * start supplies with a no-op observer tied to no lifecycle.
 */
package ui.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.base.ViewState
import data.state.Resource

/**
 * 处理网络请求的状态改变 ViewState.
 *
 */
fun <T : Any> LiveData<Resource<T>>.bindState(
  pageData: MutableLiveData<ViewState>
): LiveData<Resource<T>> {
  val result = object : MediatorLiveData<Resource<T>>() {
    // Runs each time the result goes from no active observers to some; LOADING is set only while no
    // value has come, as a value already shown is not delivered again.
    override fun onActive() {
      super.onActive()
      if (value == null) pageData.value = ViewState.LOADING
    }
  }

  result.addSource(this, object : Observer<Resource<T>> {
    override fun onChanged(t: Resource<T>?) {
      // Success and Expired map alike: a non-empty Collection or any non-collection value gives
      // SHOW, an empty Collection gives EMPTY, so an empty list yields EMPTY.
      when (t) {
        is Resource.Success -> {
          val data = t.data
          if (data is Collection<*>) {
            if (data.size > 0)
              pageData.value = ViewState.SHOW
            else
              pageData.value = ViewState.EMPTY

          } else {
            pageData.value = ViewState.SHOW
          }
        }
        is Resource.Expired -> {
          val data = t.data
          if (data is Collection<*>) {
            if (data.size > 0)
              pageData.value = ViewState.SHOW
            else
              pageData.value = ViewState.EMPTY

          } else {
            pageData.value = ViewState.SHOW
          }
        }
        is Resource.Error -> {
          pageData.value = ViewState.ERROR
        }
        is Resource.Empty -> {
          pageData.value = ViewState.EMPTY
        }
        else -> {}

      }

      // Forwarded after the state write, so pageData observers are already updated when result
      // observers run.
      result.value = t

    }
  })
  // Set at call time, before anything observes the result; onActive later replaces it with LOADING
  // while no value is held.
  pageData.value = ViewState.NORMAL
  return result
}

/**
 * empty callback
 *
 */
fun <T> LiveData<Resource<T>>.onEmpty(
  empty:()->Unit
): LiveData<Resource<T>> {
  val result = MediatorLiveData<Resource<T>>()

  result.addSource(this, object : Observer<Resource<T>> {
    override fun onChanged(t: Resource<T>?) {
      when (t) {
        is Resource.Success -> {
          val data = t.data

          // Only an empty Collection counts, so a non-collection Success never triggers the
          // callback.
          if (data is Collection<*> && data.size<1)
            empty.invoke()


        }
        is Resource.Empty -> {
          empty.invoke()
        }
        else -> {}

      }

      result.value = t

    }
  })

  return result
}

fun <T:Any> LiveData<Resource<T>>.start(){
  this.observeForever(object :Observer<Resource<T>>{
    override fun onChanged(t: Resource<T>?) {
    }
  })
}
