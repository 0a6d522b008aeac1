/*
 * Told when a requested permission is already granted, along with its request code.
 */
package com.selberel.manager

interface PermissionCallbackInterface {

    fun onPermissionAlreadyGranted(permission: String, requestCode : Int)
}
