/*
 * Requests a runtime permission from an activity, or reports through permissionCallbackInterface
 * that the permission is already held. For ACCESS_FINE_LOCATION it first shows an explanatory
 * dialog and makes the system request from that dialog's listener; other permissions go straight
 * to the system request. The system's answer goes to the activity's onRequestPermissionsResult
 * under the same requestCode, not through this class. So only the already-granted case reaches the
 * callback.
 */
package com.selberel.manager

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import com.selberel.R
import com.selberel.utility.DialogUtility

class PermissionManager(val permissionCallbackInterface : PermissionCallbackInterface) {

    fun askForPermission(permission: String, requestCode : Int, activity: FragmentActivity?) {

        // A null activity ends the call with no request and no callback.
        if(activity == null) return

        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

            if(permission == Manifest.permission.ACCESS_FINE_LOCATION) {

                askForAccessFineLocationPermission(permission, requestCode, activity)

            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
            }

        } else {
            permissionCallbackInterface.onPermissionAlreadyGranted(permission, requestCode)
        }
    }

    private fun askForAccessFineLocationPermission(permission: String, requestCode : Int, activity: Activity) {

        val title = activity.getString(R.string.alert_access_location_title)
        var message = activity.getString(R.string.alert_access_location_message)
        val app_name = activity.getString(R.string.app_name)
        // The "?1" placeholder in the message is replaced by the app name.
        message = message.replace("?1", app_name)
        val btn_negative = activity.getString(R.string.alert_access_location_btn_negative)
        val btn_positive = activity.getString(R.string.alert_access_location_btn_positive)

        DialogUtility.showAlertDialogCloseOrDoSomething(activity,
                title, message,
                btn_negative, btn_positive,
                DialogInterface.OnClickListener { dialog, which ->

                    dialog?.cancel()
                    // The original requestCode is reused, so the activity's result handler can
                    // match this request.
                    ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
                })
    }
}
