/*
 * Base dialog that hides the status bar when created and, by default, allows only one showing
 * instance per concrete class. A class-keyed shared map records that instance. The dismiss
 * listener removes the entry and runs dismissCallback, and a lifecycle observer removes it when
 * the owning page is destroyed.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.prinovik.bighouse.R

/**
 * @className BaseDialog
 * @description 所有Dialog父类
 */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    // 构造函数, 默认主题
    constructor(context: Context) : this(context, R.style.Translucent_NoTitle)

    /**
     *  共享对话框
     */
    companion object {
        // Keyed by runtime subclass, so different subclasses never block each other. The map is
        // shared across pages, so entries outlive a single page.
        val sShowingDialogs = HashMap<Class<*>, BaseDialog>()
    }

    /**
     * remove(key, this) deletes the entry only if it maps to this exact dialog, so destroying one
     * page cannot evict another page's dialog of the same class. A context that is not a
     * LifecycleOwner gets no observer.
     */
    init {
        // 页面销毁时未关闭的对话框移出共享表，同类对话框之后仍可弹出
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) sShowingDialogs.remove(this::class.java, this)
        })
    }

    /**
     * 对话框关闭回调
     */
    var dismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarVisibility(window!!, false)
        super.onCreate(savedInstanceState)
    }

    override fun show() {
        if (!isSingleInstance()) {// 支持多个实例
            super.show()
            return
        }
        // 只支持单个实例
        if (sShowingDialogs[this::class.java] == null) {
            super.show()
            sShowingDialogs[this::class.java] = this
            // This listener is the only path that clears the entry and runs dismissCallback.
            // Calling setOnDismissListener afterwards replaces it, and dialogs that allow multiple
            // instances never reach it.
            super.setOnDismissListener {
                dismissCallback?.invoke()
                sShowingDialogs.remove(this::class.java)
            }
        }
    }

    /**
     * 是否只允许同时弹出单个实例
     */
    open fun isSingleInstance(): Boolean {
        return true
    }
}
