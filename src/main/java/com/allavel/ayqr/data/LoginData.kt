/*
 * Holds a login result: user id, token, and two flags that default to 0.
 */
package com.allavel.ayqr.data

data class LoginData(
    val user_id: Int,
    val token: String,
    val is_new_user: Int = 0,
    val is_toggle: Int = 0
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var type: Int = 0
}
