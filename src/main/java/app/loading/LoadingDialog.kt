/*
 * Shows a dialog over the given activity in the translucent, no-background style, filled with the
 * loading layout.
 */
package app.loading

import android.app.Activity
import android.os.Bundle
import com.prinovik.bighouse.R
import ui.dialog.BaseDialog

class LoadingDialog(private val hostActivity: Activity) : BaseDialog(hostActivity, R.style.Translucent_NoBg) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_loading)
    }
}
