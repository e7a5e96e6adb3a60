package app.showstate

import app.ui.base.ViewState
import data.repository.ApiClient
import data.state.BaseViewModel

/**
 * A page with nothing to load: showPage shows it at once.
 */
class ShowStateViewModel : BaseViewModel<ApiClient>(ApiClient) {

    fun showPage() {
        mutableState.value = ViewState.SHOW
    }
}
