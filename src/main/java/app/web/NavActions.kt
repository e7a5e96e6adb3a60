/*
 * Builds navigation directions: the withdraw action carries no arguments, while the web action
 * passes a WebConfig through the generated Guide directions; the named companion lets callers
 * write NavActions.getWebAction(config).
 */
package app.web

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.nav.GuideDirections
import com.prinovik.bighouse.R
import com.prinovik.bighouse.main.guide.WebConfig

class NavActions {
    companion object NavActionsHelper {
        // 去提现页面
        fun getWithdrawAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_homeGameFragment_to_withdrawActivity)
        }

        fun getWebAction(config: WebConfig): NavDirections {
            return GuideDirections.getActionToWebActivity(config)
        }
    }
}
