/*
 * Four states handed to LoadMoreView.convert with the holder and position.
 */
package adapter.loadmore

enum class LoadMoreStatus {
  Complete,
  Loading,
  Fail,
  End;
}
