/*
 * Navigation directions from the index destination, offering one argument-free action that leads
 * to the login destination.
 */
package app.guide

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prinovik.bighouse.R

class IndexFragmentDirections private constructor() {
  companion object {
    fun toLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_indexFragment_to_loginFragment)
  }
}
