/*
 * Open class with a single method that takes an item position.
 */
package adapter.loadmore.module

open class ItemChangeHelper {

  fun refreshItemAt(position: Int) {
    throw NullPointerException()
  }
}
