/*
 * Supplies the popup page-state views for PageStateScheduler; each factory inflates one default
 * layout for the empty, error, loading or normal state.
 */
package com.prinovik.bighouse.common.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.prinovik.architecture.mvvm.view.PageStateScheduler
import app.ui.base.BaseView
import com.prinovik.bighouse.R

/**
 * 悬浮框页面状态控制器
 *
 */
class PopPageStateScheduler(lifecycleOwner: LifecycleOwner, root: ViewGroup, contentView: View, baseView: BaseView?) :
    PageStateScheduler(lifecycleOwner, root, contentView, baseView) {


    override fun createEmptyView(): View {
        // Passing root supplies layout params from the parent, while attachToRoot false returns
        // the view without adding it to root.
        return LayoutInflater.from(root.context)
            .inflate(R.layout.view_empty_default, root, false)
    }

    override fun createErrorView(): View {
        return LayoutInflater.from(root.context)
            .inflate(R.layout.view_error_default, root, false)
    }

    override fun createLoadingView(): View {
        return LayoutInflater.from(root.context)
            .inflate(R.layout.view_loading_default, root, false)
    }

    override fun createNormalView(): View {
        return LayoutInflater.from(root.context)
            .inflate(R.layout.view_normal_default, root, false)
    }

}
