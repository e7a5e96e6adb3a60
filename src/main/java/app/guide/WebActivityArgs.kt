/*
 * Typed holder for the single required config argument, read back from a Bundle. A missing key or
 * a null value throws IllegalArgumentException instead of falling back to a default.
 */
package app.guide

import android.os.Bundle
import android.os.Parcelable
import com.prinovik.bighouse.main.guide.WebConfig
import java.io.Serializable

data class WebActivityArgs(
  val config: WebConfig
) {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebActivityArgs {
      // Setting the class loader lets the bundle unparcel the custom WebConfig type.
      bundle.classLoader = WebActivityArgs::class.java.classLoader
      val __config : WebConfig?
      if (bundle.containsKey("config")) {
        // The check is made on the declared type, not on each value, so it fails only if WebConfig
        // is neither Parcelable nor Serializable.
        if (Parcelable::class.java.isAssignableFrom(WebConfig::class.java) ||
            Serializable::class.java.isAssignableFrom(WebConfig::class.java)) {
          __config = bundle.get("config") as WebConfig?
          if (__config == null) {
            throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(WebConfig::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
      }
      return WebActivityArgs(__config)
    }
  }
}
