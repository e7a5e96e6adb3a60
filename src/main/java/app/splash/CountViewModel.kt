/*
 * Each increment publishes a new Event wrapping the value 1. Nothing accumulates, so observers get
 * one signal per call rather than a running total.
 */
package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import data.repository.ApiClient
import data.state.BaseViewModel
import data.state.Event

class CountViewModel : BaseViewModel<ApiClient>(ApiClient) {

  private val mutableCount = MutableLiveData<Event<Int>>()
  val count: LiveData<Event<Int>> = mutableCount

  fun increment() {
    mutableCount.value = Event(1)
  }

  fun clear() {}

}
