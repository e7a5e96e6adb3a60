/*
 * Gates the call to toMain behind four runtime permissions. If all are already granted, toMain
 * runs at once. Otherwise they are requested with code 0, and the result handler checks the grants
 * again. It calls toMain when every grant succeeded and onPermissionDenied otherwise.
 */
package app.splash

import android.Manifest
import androidx.core.app.ActivityCompat
import com.prinovik.bighouse.main.MainActivity
import permissions.dispatcher.PermissionUtils

private val permissions =
    arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

fun MainActivity.toMainWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        toMain()
    } else {
        ActivityCompat.requestPermissions(this, permissions, 0)
    }
}

fun MainActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // 0 is the request code used by toMainWithPermissionCheck
    if (requestCode == 0) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            toMain()
        } else {
            onPermissionDenied()
        }
    }
}
