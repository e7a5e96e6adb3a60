/*
 * Checks two things after a launch with a known token. The task and mine pages in the home pager
 * must have visible roots, and the mine fragment's state must reach SHOW. MineActivity opened on
 * its own must show its content too.
 */
package com.prinovik.bighouse

import android.view.View
import app.ui.base.ViewState
import com.prinovik.bighouse.mine.MineActivity
import com.prinovik.bighouse.mine.MineFragment
import com.prinovik.bighouse.task.TaskFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    @Test
    fun taskAndMinePagesShow() {
        val activity = AppTestSupport.launchHome()
        val task = AppTestSupport.homePage(activity, 0) as TaskFragment
        val mine = AppTestSupport.homePage(activity, 2) as MineFragment
        assertEquals(View.VISIBLE, task.binding.root.visibility)
        // SHOW is the state in which the content stays visible, as PageStateTest checks.
        assertEquals(ViewState.SHOW, mine.viewModel.state.value)
        assertEquals(View.VISIBLE, mine.binding.root.visibility)

        val mineActivity = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, mineActivity.binding.root.visibility)
    }
}
