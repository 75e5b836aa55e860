// Stand-in for RxHttp (rxhttp.wrapper.entity.KeyValuePair), which no registry here serves.
package rxhttp.wrapper.entity

class KeyValuePair(val key: String, val value: Any?)
