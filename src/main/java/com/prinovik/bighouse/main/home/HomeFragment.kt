/*
 * Hosts a three-page pager of task, game and mine fragments under a bottom navigation bar, and
 * opens on the game page. The page controller is built lazily on first use, which wires the
 * adapter, tab items and pager together. The fragment array, tab labels and jump indices must
 * therefore keep the same order. Loading starts in initData, and jumpPage turns a requested
 * fragment class into a tab index.
 */
package com.prinovik.bighouse.main.home

import androidx.activity.addCallback
import androidx.databinding.ViewDataBinding
import app.databinding.ActivityMainBinding
import app.home.HomeViewModel
import app.home.MainPagerAdapter
import app.ui.base.ViewState
import app.util.toast
import com.blankj.utilcode.util.BarUtils
import com.prinovik.bighouse.R
import com.prinovik.bighouse.common.base.BaseFragment
import com.prinovik.bighouse.game.HomeGameFragment
import com.prinovik.bighouse.mine.MineFragment
import com.prinovik.bighouse.task.TaskFragment
import data.repository.ApiClient
import data.state.BaseViewModel
import data.state.JumpInfo

class HomeFragment : BaseFragment<ActivityMainBinding, HomeViewModel>(HomeViewModel::class) {
    /**
     * DefaultFragments serves as the lazy initializer, so the three page fragments are created
     * once per HomeFragment, when the adapter first needs them.
     */
    private val frags by lazy(DefaultFragments)

    private val tabItemValues by lazy {
        val drawable = R.drawable.ic_launcher_background

        arrayOf(
            getString(R.string.home_taskTab) to drawable,
            getString(R.string.home_gameTab) to drawable,
            getString(R.string.home_mineTab) to drawable,
        )
    }

    private val mainAdapter by lazy {
        MainPagerAdapter(childFragmentManager, frags)
    }

    private object DefaultFragments : () -> Array<BaseFragment<out ViewDataBinding, out BaseViewModel<ApiClient>>> {
        override fun invoke():
                Array<BaseFragment<out ViewDataBinding, out BaseViewModel<ApiClient>>> {
            return arrayOf(
                TaskFragment(),
                HomeGameFragment(),
                MineFragment()
            )
        }
    }

    private val pageController by lazy {
        binding.viewPager.adapter = mainAdapter

        // Each of the three pages has at most two neighbours, so a limit of 4 keeps every page
        // alive instead of recreating it on a swipe.
        binding.viewPager.offscreenPageLimit = 4

        binding.navigationView.material().apply {
            tabItemValues.forEach {
                addItem(it.second, it.first)
            }
        }.build().apply {
            // pageController holds the object that build() returns after it is linked to the
            // pager, and setSelect indexes follow the addItem order.
            setupWithViewPager(
                binding.viewPager
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_home

    override fun initData() {
        // The first access to pageController runs the whole pager setup, and index 1 selects the
        // game page.
        pageController.setSelect(1)
        BarUtils.setStatusBarColor(requireActivity(), resources.getColor(R.color.homeTabBg))
        viewModel.load()
        // Intercepts back presses and only shows the exit hint
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            toast(getString(R.string.doubleClickExit))
        }
    }

    override fun initView() = onStateChange(ViewState.SHOW)

    override fun jumpPage(jumpInfo: JumpInfo) {
        jumpInfo.clazz?.let {
            when {
                // isAssignableFrom also matches supertypes, so a class shared by several pages
                // hits the first branch; a null clazz or an unmatched class leaves the page
                // unchanged.
                it.isAssignableFrom(TaskFragment::class.java) -> pageController.setSelect(0)
                it.isAssignableFrom(HomeGameFragment::class.java) -> pageController.setSelect(1)
                it.isAssignableFrom(MineFragment::class.java) -> pageController.setSelect(2)
            }

        }
    }

}
