package com.allavel.ayqr.module.book

import com.allavel.ayqr.helper.UserHelper

class BookFragmentLoadUserInfoTask {
    /**
     * Takes no fragment; only refreshes the shared user info.
     */
    suspend fun run() {
        UserHelper.loadUserInfo()
    }
}
