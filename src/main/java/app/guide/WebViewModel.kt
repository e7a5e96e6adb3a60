/*
 * Holds the web config read from the screen's arguments, and signals back navigation by posting a
 * "back" event on the shared result stream.
 */
package app.guide

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinovik.bighouse.main.guide.WebConfig
import data.repository.ApiClient
import data.state.BaseViewModel
import data.state.Event

class WebViewModel : BaseViewModel<ApiClient>(ApiClient) {

  private val mutableConfig = MutableLiveData<WebConfig>()
  val config: LiveData<WebConfig> = mutableConfig

  fun loadFromBundle(args: Bundle?) {
    // Without arguments the config stays unset, and observers receive nothing.
    if (args == null) return
    val webArgs = WebActivityArgs.fromBundle(args)
    mutableConfig.postValue(webArgs.config)
  }

  fun goBack() {
    mutableResult.postValue(Event("back"))
  }
}
