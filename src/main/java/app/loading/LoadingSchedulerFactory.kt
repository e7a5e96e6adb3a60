/*
 * Factory for the page-state machinery that builds a PopPageStateScheduler, passing the lifecycle
 * owner, root, content view and optional base view through unchanged.
 */
package app.loading

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseView
import com.prinovik.architecture.mvvm.view.PageStateScheduler
import com.prinovik.bighouse.common.view.PopPageStateScheduler

object LoadingSchedulerFactory : PageStateScheduler.Factory {

    override fun create(
        lifecycleOwner: LifecycleOwner,
        root: ViewGroup,
        contentView: View,
        baseView: BaseView?
    ): PopPageStateScheduler {
        return PopPageStateScheduler(lifecycleOwner, root, contentView, baseView)
    }
}
