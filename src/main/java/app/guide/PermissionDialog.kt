/*
 * Non-cancelable dialog that asks for consent to the user agreement and privacy policy. The
 * protocol link opens the web screen with the shared privacy config. Disagreeing only shows an
 * alert and leaves this dialog open. Agreeing dismisses it and then runs onAgree, if one was set.
 */
package app.guide

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import app.databinding.DlgPermissionBinding
import app.nav.GuideDirections
import com.prinovik.bighouse.R
import data.repository.PrivacyConfigHolder
import ui.dialog.BaseDialog

class PermissionDialog(val activity: Activity) : BaseDialog(activity) {
    lateinit var binding: DlgPermissionBinding
    var onAgree: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view =
            LayoutInflater.from(activity).inflate(R.layout.dlg_permission_description, null)
        binding = DlgPermissionBinding.inflate(view)
        binding.tvProtocol.setOnClickListener {
            // Requires the activity's layout to contain the navFragRoot navigation host; otherwise
            // findNavController throws.
            Navigation.findNavController(activity, R.id.navFragRoot).navigate(GuideDirections.getActionToWebActivity(PrivacyConfigHolder.privacyConfig))
        }

        binding.btnDisagree.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage("您需要同意《用户协议与隐私政策》才可以开始我们的服务哦！")
            builder.setPositiveButton("我知道了", null)
            builder.show()
        }

        binding.btnAgree.setOnClickListener {
            dismiss()
            onAgree?.invoke()
        }

        setContentView(view)
        // Back presses cannot close the dialog, so the agree button is its only exit.
        setCancelable(false)
    }
}
