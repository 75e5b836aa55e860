/*
 * Drives the app's login calls from JUnit and checks what the server recorded and the toast the
 * user sees. Each test wraps its suspend calls in run, which launches on Dispatchers.Main and
 * blocks in waitUntil until the job completes, so every assertion sees a finished call.
 */
package com.allavel.ayqr.net

import com.allavel.ayqr.AppTest
import com.allavel.ayqr.helper.UserHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class NetTest : AppTest() {

    private fun run(block: suspend () -> Unit) {
        val job = CoroutineScope(Dispatchers.Main).launch { block() }
        waitUntil { job.isCompleted }
    }

    @Test
    fun guestLoginIsSignedAndGivesAToken() {
        var ok = false
        run { ok = UserHelper.guestLogin() }
        assertTrue(ok)
        assertEquals(1, server.userByToken(UserHelper.user.token)!!["is_guest"])
    }

    @Test
    fun endedTokenLogsInAsGuestAgain() {
        run { UserHelper.guestLogin() }
        // A token the server doesn't know makes the next profile load fail, and the app is then
        // expected to log in again by itself.
        UserHelper.updateToken("ended")
        run { UserHelper.loadUserInfo() }
        // The new token may arrive after loadUserInfo's job has ended, so the test waits for a
        // non-empty token that differs from the ended one.
        waitUntil { UserHelper.user.token != "ended" && UserHelper.user.token.isNotEmpty() }
        assertNotEquals(null, server.userByToken(UserHelper.user.token))
    }

    @Test
    fun unreachableServerShowsTheNetworkMessage() {
        // Port 1 on localhost refuses connections, so the login fails in the network layer rather
        // than with a server answer.
        Url.baseUrl = "http://127.0.0.1:1"
        run { UserHelper.guestLogin() }
        assertEquals("网络不给力，请稍候重试！", ShadowToast.getTextOfLatestToast())
    }
}
