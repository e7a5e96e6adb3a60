/*
 * Swaps per-state placeholder views in and out of root while the content view is hidden, and shows
 * the content alone for SHOW. Subclasses build each placeholder. show caches it per state, so each
 * one is made at most once per scheduler and reused afterwards.
 */
package com.prinovik.architecture.mvvm.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseView
import app.ui.base.ViewState

/**
 * 页面状态控制器：在 root 中显示与 ViewState 对应的视图，SHOW 时显示内容视图
 */
abstract class PageStateScheduler(
    val lifecycleOwner: LifecycleOwner,
    val root: ViewGroup,
    val contentView: View,
    val baseView: BaseView?
) {
    private val stateViews = HashMap<ViewState, View>()

    abstract fun createEmptyView(): View

    abstract fun createErrorView(): View

    abstract fun createLoadingView(): View

    abstract fun createNormalView(): View

    fun show(state: ViewState) {
        // Every cached placeholder is removed first, so at most one is attached; removing a view
        // that root does not hold changes nothing.
        stateViews.values.forEach { root.removeView(it) }
        contentView.visibility = if (state == ViewState.SHOW) View.VISIBLE else View.GONE
        if (state == ViewState.SHOW) return
        // NORMAL, and any state without its own branch, uses createNormalView. For example,
        // show(LOADING), show(ERROR), show(LOADING) builds two views and re-adds the first.
        val view = stateViews.getOrPut(state) {
            when (state) {
                ViewState.LOADING -> createLoadingView()
                ViewState.EMPTY -> createEmptyView()
                ViewState.ERROR -> createErrorView()
                else -> createNormalView()
            }
        }
        root.addView(view)
    }

    interface Factory {
        fun create(lifecycleOwner: LifecycleOwner, root: ViewGroup, contentView: View, baseView: BaseView?): PageStateScheduler
    }
}
