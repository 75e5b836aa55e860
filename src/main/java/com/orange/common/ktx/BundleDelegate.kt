/*
 * Property delegates that read a value from an activity's intent extras or a fragment's arguments.
 * The key is name, or the property name if name is null. A reified check picks the Parcelable
 * reader when T is Parcelable and the Serializable reader otherwise. The default is used when the
 * value is missing or is not a T.
 */
package com.orange.common.ktx

import android.app.Activity
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.properties.ReadWriteProperty

/**
 * defValue is evaluated eagerly, when the delegate is created.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> Activity.bundle(defValue: T? = null, name: String? = null) =
    lazyField(this) { thisRef, property ->
        val key = name ?: property.name
        (if (Parcelable::class.java.isAssignableFrom(T::class.java))
            thisRef?.intent?.getParcelableExtra<Parcelable>(key)
        else
            thisRef?.intent?.getSerializableExtra(key)) as? T ?: defValue as T
    }


/**
 * defValue is a lambda, run only when the extra is absent or has the wrong type.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> FragmentActivity.bundleLazy(name: String? = null, noinline defValue: () -> T?) =
    lazyField(this) { thisRef, property ->
        val key = name ?: property.name
        (if (Parcelable::class.java.isAssignableFrom(T::class.java))
            thisRef?.intent?.getParcelableExtra<Parcelable>(key)
        else
            thisRef?.intent?.getSerializableExtra(key)) as? T ?: defValue() as T
    }


/**
 * Null arguments give null from the safe calls, so the default is returned.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> Fragment.bundle(defValue: T? = null, name: String? = null): ReadWriteProperty<Fragment, T> =
    lazyField(this) { thisRef, property ->
        val key = name ?: property.name
        (if (Parcelable::class.java.isAssignableFrom(T::class.java))
            thisRef?.arguments?.getParcelable<Parcelable>(key)
        else
            thisRef?.arguments?.getSerializable(key)) as? T ?: defValue as T
    }


/**
 * Example: for a non-Parcelable Long property id, getSerializable("id") is read, and defValue runs
 * if it is missing.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> Fragment.bundleLazy(
    name: String? = null,
    noinline defValue: () -> T?
): ReadWriteProperty<Fragment, T> =
    lazyField(this) { thisRef, property ->
        val key = name ?: property.name
        (if (Parcelable::class.java.isAssignableFrom(T::class.java))
            thisRef?.arguments?.getParcelable<Parcelable>(key)
        else
            thisRef?.arguments?.getSerializable(key)) as? T ?: defValue() as T
    }
