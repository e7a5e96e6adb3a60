/*
 * View model with no members, tied to the shared ApiClient through BaseViewModel.
 */
package app.splash

import data.repository.ApiClient
import data.state.BaseViewModel

class HomeViewModel : BaseViewModel<ApiClient>(ApiClient) {

}
