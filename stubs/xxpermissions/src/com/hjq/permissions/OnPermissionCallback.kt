// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: only the members this app calls.
package com.hjq.permissions

/** Result of [XXPermissions.request]; [onDenied] is optional. */
fun interface OnPermissionCallback {
    /** [permissions] were granted; [allGranted] when nothing asked for was denied. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [permissions] were denied; [doNotAskAgain] when the system will not ask the user again. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
