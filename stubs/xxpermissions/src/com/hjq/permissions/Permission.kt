// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: only the members this app calls.
package com.hjq.permissions

/** Names of the runtime permissions the app asks for. */
object Permission {
    const val POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
}
