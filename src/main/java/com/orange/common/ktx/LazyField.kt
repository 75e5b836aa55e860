/*
 * A delegate whose first read runs initializer only if nothing was assigned yet, while any
 * assignment replaces the value. A separate flag marks initialization, so a null result is kept
 * rather than recomputed.
 */
package com.orange.common.ktx

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 首次读取时由 initializer 计算，之后可被赋值覆盖
 */
fun <R, T> lazyField(thisRef: R, initializer: (R?, KProperty<*>) -> T): ReadWriteProperty<R, T> =
    object : ReadWriteProperty<R, T> {
        private var initialized = false
        private var value: T? = null

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: R, property: KProperty<*>): T {
            if (!initialized) setValue(thisRef, property, initializer(thisRef, property))
            return value as T
        }

        override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
            this.value = value
            initialized = true
        }
    }
