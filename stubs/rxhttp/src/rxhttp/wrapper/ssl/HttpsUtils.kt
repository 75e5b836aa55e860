// Stand-in for RxHttp (rxhttp.wrapper.ssl.HttpsUtils), which no registry here serves.
package rxhttp.wrapper.ssl

object HttpsUtils {
    /** What [getSslSocketFactory] answers; the app reads nothing of it. */
    class SSLParams

    /** Trust as the system trusts: OkHttp's own default here, so there is nothing to set up. */
    fun getSslSocketFactory() = SSLParams()
}
