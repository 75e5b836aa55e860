package com.orange.common.ktx

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The default MMKV store; MMKV.initialize must have run (App.onCreate).
 */
fun mmkv(): MMKV = MMKV.defaultMMKV()

/**
 * A property kept in the default store under its own name; reads return the default until it is set.
 */
@PublishedApi
internal class MMKVProperty<T>(
    private val decode: MMKV.(String) -> T,
    private val encode: MMKV.(String, T) -> Unit
) : ReadWriteProperty<Any?, T> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = mmkv().decode(property.name)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = mmkv().encode(property.name, value)
}

fun mmkvString(default: String = ""): ReadWriteProperty<Any?, String> =
    MMKVProperty({ decodeString(it, default) ?: default }, { key, value -> encode(key, value) })

fun mmkvBool(default: Boolean = false): ReadWriteProperty<Any?, Boolean> =
    MMKVProperty({ decodeBool(it, default) }, { key, value -> encode(key, value) })

fun mmkvInt(default: Int = 0): ReadWriteProperty<Any?, Int> =
    MMKVProperty({ decodeInt(it, default) }, { key, value -> encode(key, value) })

fun mmkvLong(default: Long = 0L): ReadWriteProperty<Any?, Long> =
    MMKVProperty({ decodeLong(it, default) }, { key, value -> encode(key, value) })

fun mmkvFloat(default: Float = 0f): ReadWriteProperty<Any?, Float> =
    MMKVProperty({ decodeFloat(it, default) }, { key, value -> encode(key, value) })

/**
 * Null until set; setting null removes the key.
 */
inline fun <reified T : Parcelable> mmkvParcelable(): ReadWriteProperty<Any?, T?> =
    MMKVProperty({ decodeParcelable(it, T::class.java) }, { key, value -> encode(key, value) })
