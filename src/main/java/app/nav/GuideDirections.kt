/*
 * Builds the navigation actions used from the guide screens. One is a plain action to the home
 * game screen; the other is a web action that carries a WebConfig argument.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.prinovik.bighouse.R
import com.prinovik.bighouse.main.guide.WebConfig
import java.io.Serializable

/**
 * 项目名称：BigHouse
 * 导航目标
 */
class GuideDirections {
    companion object {
        fun getActionToHomeGameFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_homeGameFragment)
        }

        fun getActionToWebActivity(config: WebConfig): NavDirections {
            return GuideDirections.ActionToWebActivity(config)
        }
    }

    data class ActionToWebActivity(val config: WebConfig) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_to_webActivity
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the WebConfig class, not on the instance, and prefers Parcelable
            // when both interfaces apply. The key config must match the argument name the
            // destination reads.
            if (Parcelable::class.java.isAssignableFrom(WebConfig::class.java)) {
                result.putParcelable("config", config as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WebConfig::class.java)) {
                result.putSerializable("config", config as Serializable)
            } else {
                // Reached only if WebConfig implements neither interface, in which case every call
                // to getArguments fails.
                throw UnsupportedOperationException(
                        WebConfig::class.java.getName() +
                                " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
}
