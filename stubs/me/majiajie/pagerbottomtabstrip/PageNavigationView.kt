// Stand-in for me.majiajie's pager-bottom-tab-strip PageNavigationView (not served): a bottom
// tab bar whose tab tap turns the pager and whose tab is marked when the page changes.
package me.majiajie.pagerbottomtabstrip

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

class PageNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    fun material(): MaterialBuilder = MaterialBuilder()

    inner class MaterialBuilder {
        private val items = ArrayList<Pair<Int, String>>()

        fun addItem(drawableRes: Int, title: String): MaterialBuilder {
            items.add(drawableRes to title)
            return this
        }

        fun build(): NavigationController {
            removeAllViews()
            val colors = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(0xFFFFFFFF.toInt(), 0xFF212121.toInt()))
            // Icons at 24dp leave the title room inside the bar.
            val iconSize = (24 * resources.displayMetrics.density).toInt()
            val tabs = items.map { (icon, title) ->
                TextView(context).apply {
                    text = title
                    gravity = Gravity.CENTER
                    setTextColor(colors)
                    setCompoundDrawables(null, context.getDrawable(icon)!!.apply { setBounds(0, 0, iconSize, iconSize) }, null, null)
                    addView(this, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
                }
            }
            return NavigationController(tabs)
        }
    }

    inner class NavigationController(private val tabs: List<TextView>) {
        private var viewPager: ViewPager? = null

        init {
            tabs.forEachIndexed { index, tab -> tab.setOnClickListener { setSelect(index) } }
        }

        fun setupWithViewPager(viewPager: ViewPager) {
            this.viewPager = viewPager
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = mark(position)
            })
            mark(viewPager.currentItem)
        }

        fun setSelect(index: Int) {
            mark(index)
            viewPager?.currentItem = index
        }

        private fun mark(index: Int) = tabs.forEachIndexed { i, tab -> tab.isSelected = i == index }
    }
}
