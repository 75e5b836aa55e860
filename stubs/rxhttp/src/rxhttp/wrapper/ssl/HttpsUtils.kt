// Stand-in for RxHttp (rxhttp.wrapper.ssl.HttpsUtils), which no registry here serves.
package rxhttp.wrapper.ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object HttpsUtils {
    class SSLParams(val sSLSocketFactory: SSLSocketFactory, val trustManager: X509TrustManager)

    /** A socket factory and trust manager that trust what the system trusts. */
    fun getSslSocketFactory(): SSLParams {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        val tm = tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
        val ctx = SSLContext.getInstance("TLS").apply { init(null, arrayOf(tm), null) }
        return SSLParams(ctx.socketFactory, tm)
    }
}
