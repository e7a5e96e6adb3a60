/*
 * A ViewPager whose finger paging can be switched off through scrollDisabled, while pages can
 * still be changed from code.
 */
package com.prinovik.bighouse.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {

    // 为 true 时禁止滑动
    var scrollDisabled = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * Returning false while disabled leaves touches to the children and keeps swipes from turning
     * pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (!scrollDisabled){
            super.onInterceptTouchEvent(ev)
        } else{
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!scrollDisabled){
            super.onTouchEvent(ev)
        } else{
            false
        }
    }

    override fun setCurrentItem(item: Int) {
        // Page changes from code animate only while scrolling is enabled; when disabled the page
        // jumps.
        super.setCurrentItem(item, !scrollDisabled)
    }
}
