// Stand-in for RxHttp's parsers (rxhttp.wrapper.parse.Parser, TypeParser), which no registry here serves.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response

fun interface Parser<T> {
    fun onParse(response: Response): T
}

/** A parser for a target type: given, or the type arguments of the subclass (`object : X<Foo>() {}`). */
abstract class TypeParser<T> : Parser<T> {
    protected val types: Array<Type>

    protected constructor() {
        types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}
