// Stand-in for RxHttp's exceptions (rxhttp.wrapper.exception.HttpStatusCodeException, ParseException),
// which no registry here serves.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

/** A reply with HTTP status 400 or more; the message is e.g. "404 Not Found". */
class HttpStatusCodeException(response: Response) :
    IOException("${response.code} ${response.message}".trim()) {
    val statusCode = response.code
}

/** A reply that arrived but does not hold what was asked; [errorCode] is the server's code. */
open class ParseException(val errorCode: String, message: String?, response: Response?) : IOException(message)
