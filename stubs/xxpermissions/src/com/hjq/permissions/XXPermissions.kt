// Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: only the members this app calls.
package com.hjq.permissions

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions through the activity's result registry. Permissions held already
 * are answered at once, without a system dialog.
 */
class XXPermissions private constructor(private val activity: ComponentActivity) {
    private val permissions = mutableListOf<String>()

    fun permission(vararg names: String) = apply { permissions += names }

    fun request(callback: OnPermissionCallback) {
        val held = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        if (held.size == permissions.size) {
            callback.onGranted(held.toMutableList(), true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "XXPermissions#${seq++}",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = permissions.filter { it in held || result[it] == true }
            val denied = permissions - granted.toSet()
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) {
                // Without a rationale to show, the system no longer asks for that permission.
                val never = denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
                callback.onDenied(denied.toMutableList(), never)
            }
        }
        launcher.launch((permissions - held.toSet()).toTypedArray())
    }

    companion object {
        private var seq = 0

        @JvmStatic
        fun with(activity: ComponentActivity) = XXPermissions(activity)
    }
}
