package com.allavel.ayqr.module.book

import com.hjq.permissions.OnPermissionCallback

class AudioPermissionCallback(private val fragment: BookFragment) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        fragment.startAudio()
    }

    /**
     * Audio starts even when the permission is denied, so recording is not required.
     */
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        fragment.startAudio()
    }
}
