/*
 * Base ViewModel exposing one-shot Events and the page ViewState as read-only LiveData; only
 * subclasses can post results, while mutableState stays publicly writable.
 */
package data.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.adapter.DataSourceFactory
import app.ui.base.ViewState

open class BaseViewModel<R : DataSourceFactory>(dataSourceFactory: R) : ViewModel() {

  protected val mutableResult = MutableLiveData<Event<*>>()
  val result: LiveData<Event<*>> = mutableResult

  val mutableState = MutableLiveData<ViewState>()
  val state: LiveData<ViewState> = mutableState
}
