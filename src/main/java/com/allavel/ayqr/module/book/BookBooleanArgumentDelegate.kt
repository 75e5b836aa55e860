package com.allavel.ayqr.module.book

import android.os.Parcelable
import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

class BookBooleanArgumentDelegate(private val name: String?,
                                  private val defValue: Boolean) {
    operator fun invoke(thisRef: Fragment?, property: KProperty<*>): Boolean {
        // A null name uses the property's own name as the argument key.
        val name = name ?: property.name
        // Boolean is never Parcelable, so this always uses getSerializable; a missing key or
        // non-Boolean gives defValue.
        val res = if (Parcelable::class.java.isAssignableFrom(Boolean::class.java)) thisRef?.arguments?.getParcelable<Parcelable>(name) else thisRef?.arguments?.getSerializable(name)
        return res as? Boolean ?: defValue
    }
}
