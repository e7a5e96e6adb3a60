/*
 * Checks the home screen's tab bar and pager together after a launch with a known token. There are
 * three labelled tabs, each label fits inside its tab, and the game tab is selected first. A tab
 * click or a jumpPage call moves both the pager and the selection, and a back press shows the
 * press-again-to-exit toast. Native graphics mode gives text layouts real measured heights.
 */
package com.prinovik.bighouse

import android.widget.TextView
import com.prinovik.bighouse.main.home.HomeFragment
import com.prinovik.bighouse.task.TaskFragment
import data.state.JumpInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabsTest {

    @Test
    fun opensOnTheGameTabAndTabsTurnThePager() {
        val activity = AppTestSupport.launchHome()
        val home = AppTestSupport.currentPage(activity) as HomeFragment
        val tabs = home.binding.navigationView
        val pager = home.binding.viewPager
        assertEquals(listOf("任务", "游戏", "我的"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text.toString() })
        // For each tab, top padding plus the laid-out text height must not exceed the view's
        // height, so no label is clipped at the bottom.
        assertTrue((0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.all { it.totalPaddingTop + it.layout.height <= it.height })
        assertEquals(1, pager.currentItem)
        assertTrue(tabs.getChildAt(1).isSelected)

        tabs.getChildAt(2).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(tabs.getChildAt(2).isSelected)
        assertFalse(tabs.getChildAt(1).isSelected)

        // jumpPage picks the pager page by fragment class; TaskFragment maps to index 0, and the
        // tab bar follows.
        home.jumpPage(JumpInfo(TaskFragment::class.java))
        assertEquals(0, pager.currentItem)
        assertTrue(tabs.getChildAt(0).isSelected)

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("再按一次退出", AppTestSupport.toastText())
    }
}
