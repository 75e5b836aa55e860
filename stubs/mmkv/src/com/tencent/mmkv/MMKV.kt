// Stand-in for MMKV (com.tencent.mmkv.MMKV), whose served build is native and can't run on a JVM:
// only the members this app calls. A key-value store kept in <filesDir>/mmkv/<id>, rewritten on each change.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.Base64
import java.util.Properties

class MMKV private constructor(private val file: File) {
    private val values = Properties().apply { if (file.isFile) file.inputStream().use { load(it) } }

    @Synchronized
    private fun put(key: String, value: String?): Boolean {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        return save()
    }

    private fun save(): Boolean {
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        tmp.outputStream().use { values.store(it, null) }
        return tmp.renameTo(file)
    }

    @Synchronized
    private fun get(key: String): String? = values.getProperty(key)

    fun encode(key: String, value: String?) = put(key, value)
    fun encode(key: String, value: Boolean) = put(key, value.toString())
    fun encode(key: String, value: Int) = put(key, value.toString())
    fun encode(key: String, value: Long) = put(key, value.toString())
    fun encode(key: String, value: Float) = put(key, value.toString())

    /** Stored as the bytes the object writes to a [Parcel], read back through its CREATOR. */
    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return put(key, null)
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return put(key, Base64.getEncoder().encodeToString(parcel.marshall()))
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String, defaultValue: String?): String? = get(key) ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean) = get(key)?.toBooleanStrictOrNull() ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int) = get(key)?.toIntOrNull() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long) = get(key)?.toLongOrNull() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float) = get(key)?.toFloatOrNull() ?: defaultValue

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = Base64.getDecoder().decode(get(key) ?: return null)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Synchronized
    fun clearAll() {
        values.clear()
        save()
    }

    companion object {
        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        /** Points the store at the app's files dir; stores are (re)loaded from there on first use. */
        @Synchronized
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            rootDir = dir
            instances.clear()
            return dir.path
        }

        @Synchronized
        fun defaultMMKV(): MMKV {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return instances.getOrPut("mmkv.default") { MMKV(File(dir, "mmkv.default")) }
        }
    }
}
