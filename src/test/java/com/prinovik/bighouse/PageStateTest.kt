/*
 * Exercises shared page plumbing through MineActivity. Its view model's state drives overlay views
 * placed beside the content view, LoadingDialog allows one showing instance at a time, and
 * bindState maps a Resource LiveData onto the page state. The shown lambda collects texts from
 * every child of the content frame except the binding root, so it sees only the overlay.
 */
package com.prinovik.bighouse

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import app.loading.LoadingDialog
import app.ui.base.ViewState
import com.prinovik.bighouse.mine.MineActivity
import data.state.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.extension.bindState

@RunWith(RobolectricTestRunner::class)
class PageStateTest {

    @Test
    fun eachViewStateShowsItsView() {
        val activity = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val content = activity.binding.root
        val shown = { (0 until root.childCount).map { root.getChildAt(it) }.filter { it !== content }.flatMap(AppTestSupport::texts) }
        // Each of the four non-SHOW states must show exactly one overlay text and hide the
        // content. For NORMAL, the single overlay text is empty.
        for ((state, text) in listOf(ViewState.LOADING to "加载中…", ViewState.EMPTY to "暂无数据", ViewState.ERROR to "加载失败", ViewState.NORMAL to "")) {
            activity.viewModel.mutableState.value = state
            assertEquals(listOf(text), shown())
            assertEquals(View.GONE, content.visibility)
        }
        // SHOW leaves no overlay text at all and makes the content visible again.
        activity.viewModel.mutableState.value = ViewState.SHOW
        assertEquals(emptyList<String>(), shown())
        assertEquals(View.VISIBLE, content.visibility)
    }

    @Test
    fun aSingleInstanceDialogShowsOnceAtATime() {
        val page = Robolectric.buildActivity(MineActivity::class.java).setup()
        val activity = page.get()
        val first = LoadingDialog(activity).apply { show() }
        val second = LoadingDialog(activity).apply { show() }
        assertTrue(first.isShowing)
        // The second show is ignored while the first instance is on screen. Once the dismissal has
        // been idled through, the second can show.
        assertFalse(second.isShowing)
        first.dismiss()
        AppTestSupport.idleUntil(100) { false }
        second.show()
        assertTrue(second.isShowing)

        // The second dialog is still showing when its activity is destroyed, and that must not
        // block a dialog on a new activity.
        page.destroy()
        val next = LoadingDialog(Robolectric.buildActivity(MineActivity::class.java).setup().get()).apply { show() }
        assertTrue(next.isShowing)
    }

    @Test
    fun aShownStateStaysWhenThePageComesBack() {
        val page = Robolectric.buildActivity(MineActivity::class.java).setup()
        val state = page.get().viewModel.mutableState
        val source = MutableLiveData<Resource<List<Int>>>()
        source.bindState(state).observe(page.get()) {}
        assertEquals(ViewState.LOADING, state.value)
        source.value = Resource.Success(listOf(1))
        assertEquals(ViewState.SHOW, state.value)
        // Going through pause, stop, start and resume must not send the state back to LOADING. It
        // stays SHOW.
        page.pause().stop().start().resume()
        assertEquals(ViewState.SHOW, state.value)
    }
}
