/*
 * Pager adapter over a fixed array of fragments. The page count is the array length, and each
 * position returns the same prebuilt instance. Only the current page is resumed.
 */
package app.home

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.prinovik.bighouse.common.base.BaseFragment
import data.repository.ApiClient
import data.state.BaseViewModel

class MainPagerAdapter(fragmentManager: FragmentManager, val fragments: Array<out BaseFragment<out ViewDataBinding, out BaseViewModel<ApiClient>>>) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, ) {

  override fun getCount(): Int = fragments.size

  override fun getItem(position: Int): Fragment = fragments[position]

}
