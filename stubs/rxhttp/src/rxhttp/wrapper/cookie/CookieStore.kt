// Stand-in for RxHttp (rxhttp.wrapper.cookie.CookieStore), which no registry here serves.
package rxhttp.wrapper.cookie

import java.io.File
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Keeps the cookies servers set, in memory and in [file] (one "url<TAB>Set-Cookie" line each). */
class CookieStore(private val file: File) : CookieJar {
    private val cookies: MutableList<Pair<String, Cookie>> by lazy {
        if (!file.isFile) ArrayList() else file.readLines().mapNotNull { line ->
            val url = line.substringBefore('\t')
            Cookie.parse(url.toHttpUrl(), line.substringAfter('\t'))?.let { url to it }
        }.toMutableList()
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        if (cookies.isEmpty()) return
        val now = System.currentTimeMillis()
        this.cookies.removeAll { (_, old) ->
            old.expiresAt < now || cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
        }
        cookies.filter { it.expiresAt >= now }.forEach { this.cookies.add(url.toString() to it) }
        file.parentFile?.mkdirs()
        file.writeText(this.cookies.joinToString("") { (u, c) -> "$u\t$c\n" })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return cookies.map { it.second }.filter { it.expiresAt >= now && it.matches(url) }
    }
}
