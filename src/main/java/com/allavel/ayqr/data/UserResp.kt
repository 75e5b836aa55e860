/*
 * Wraps a single UserData under the user_info field of a response.
 */
package com.allavel.ayqr.data

data class UserResp(val user_info: UserData)
