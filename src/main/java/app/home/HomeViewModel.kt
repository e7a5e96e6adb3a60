/*
 * View model built on BaseViewModel with the shared ApiClient.
 */
package app.home

import data.repository.ApiClient
import data.state.BaseViewModel

class HomeViewModel : BaseViewModel<ApiClient>(ApiClient) {

  fun load() {
  }

}
