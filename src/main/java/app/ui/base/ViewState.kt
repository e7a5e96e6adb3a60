/*
 * Names the display states a screen can be in, such as loading, empty or error.
 */
package app.ui.base

enum class ViewState {
    NORMAL, LOADING, SHOW, EMPTY, ERROR;

    companion object
}
