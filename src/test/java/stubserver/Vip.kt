// Test-only switch of the stand-in server: makes a user VIP, as a paid order would. Nothing outside the
// tests can, and the server itself never does.
package stubserver

/** Makes the token's user VIP (for 30 days) or not. */
fun StubServer.setVip(token: String, vip: Boolean) {
    api.read(token) { it.vipExpire = if (vip) System.currentTimeMillis() / 1000 + 30L * 86400 else 0; null }
}
