package com.prinovik.bighouse

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityWithdrawBindingImpl
import app.databinding.IconTitleItemBinding
import app.databinding.WithdrawItemBinding
import com.prinovik.bighouse.money.WithdrawActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    @Test
    fun balanceOptionsWithdrawRecordAndBack() {
        AppTestSupport.launchHome()
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java).setup().get()
        AppTestSupport.idleUntil(300) { false }
        val binding = activity.binding as ActivityWithdrawBindingImpl
        assertEquals("123456", binding.tvBalance.text.toString())
        assertEquals("约12元", binding.tvSubtitle.text.toString())
        val rows = binding.recyclerView
        assertEquals(6, rows.adapter!!.itemCount)

        // Withdrawing before any row is tapped must ask for an amount rather than submit.
        AppTestSupport.tap(binding.ivWithdraw)
        assertEquals("请选择提现金额", AppTestSupport.toastText())

        // Tapping row 1 marks only that row and sets the title to its amount, 1.
        AppTestSupport.tap(rows.getChildAt(1))
        val marks = (0 until rows.childCount).map { DataBindingUtil.getBinding<WithdrawItemBinding>(rows.getChildAt(it))!!.mboundView1.visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.GONE), marks)
        assertEquals("1", binding.tvTitle.text.toString())
        AppTestSupport.tap(binding.ivWithdraw)
        assertEquals("提现申请已提交", AppTestSupport.toastText())

        // Row 4 selects 20, which the withdraw check refuses with the insufficient-balance toast.
        AppTestSupport.tap(rows.getChildAt(4))
        assertEquals("20", binding.tvTitle.text.toString())
        AppTestSupport.tap(binding.ivWithdraw)
        assertEquals("余额不足", AppTestSupport.toastText())

        val title = binding.includedTitle as IconTitleItemBinding
        assertEquals("提现", title.titletext.text.toString())
        AppTestSupport.tap(title.subtitletext)
        assertEquals("暂无提现记录", AppTestSupport.toastText())
        AppTestSupport.tap(title.mboundView1)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noticeTickerMovesEveryThreeSecondsAndWraps() {
        AppTestSupport.launchHome()
        val before = Thread.getAllStackTraces().keys
        val screen = Robolectric.buildActivity(WithdrawActivity::class.java).setup()
        val activity = screen.get()
        val ticker = activity.binding.sspNotice
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(1, ticker.selectedPosition)

        // Setting both the activity's position and the ticker to 11 places them where the next
        // tick wraps back to 0.
        activity.position = 11
        ticker.selectedPosition = 11
        // A real sleep is needed because the tick is timed on a background thread. The idle
        // afterwards runs whatever that tick handed to the main looper.
        Thread.sleep(3100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(0, ticker.selectedPosition)
        assertEquals(0, activity.position)

        val tickerThreads = Thread.getAllStackTraces().filter { (thread, stack) ->
            thread !in before && stack.any { it.className.startsWith(WithdrawActivity::class.java.name) }
        }.keys
        // Exactly one new thread runs WithdrawActivity code. Destroying the screen must end it
        // within the join timeout.
        assertEquals(1, tickerThreads.size)
        screen.pause().stop().destroy()
        tickerThreads.forEach { it.join(3500) }
        assertTrue(tickerThreads.none { it.isAlive })
    }
}
