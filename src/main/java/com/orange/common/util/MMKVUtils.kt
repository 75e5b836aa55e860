package com.orange.common.util

import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.orange.common.ktx.mmkv
import java.lang.reflect.Type

/**
 * Keyed access to the default MMKV store; objects are kept as Gson JSON.
 */
object MMKVUtils {

    /**
     * Stores by the value's type: String, Int, Long, Float, Boolean or Parcelable; anything else as JSON.
     */
    @JvmStatic
    fun put(key: String, value: Any) {
        when (value) {
            is String -> mmkv().encode(key, value)
            is Int -> mmkv().encode(key, value)
            is Long -> mmkv().encode(key, value)
            is Float -> mmkv().encode(key, value)
            is Boolean -> mmkv().encode(key, value)
            is Parcelable -> mmkv().encode(key, value)
            else -> saveObject(key, value)
        }
    }

    @JvmStatic
    fun getString(key: String, default: String = ""): String = mmkv().decodeString(key, default) ?: default

    @JvmStatic
    fun getInt(key: String, default: Int = 0): Int = mmkv().decodeInt(key, default)

    /**
     * Null when the key is missing.
     */
    @JvmStatic
    fun getObject(key: String, type: Type): Any? =
        mmkv().decodeString(key, null)?.let { GsonUtils.fromJson<Any>(it, type) }

    @JvmStatic
    fun saveObject(key: String, value: Any?) {
        mmkv().encode(key, GsonUtils.toJson(value))
    }

    @JvmStatic
    fun clearAll() = mmkv().clearAll()
}
