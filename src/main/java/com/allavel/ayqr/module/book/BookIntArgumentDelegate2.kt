package com.allavel.ayqr.module.book

import android.os.Parcelable
import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

class BookIntArgumentDelegate2(private val name: String?,
                               private val defValue: Int) {
    operator fun invoke(thisRef: Fragment?, property: KProperty<*>): Int {
        // A null name uses the property's own name as the argument key.
        val name = name ?: property.name
        // Int is never Parcelable, so this always reads via getSerializable; a missing key yields
        // defValue.
        val res = if (Parcelable::class.java.isAssignableFrom(Int::class.java)) thisRef?.arguments?.getParcelable<Parcelable>(name) else thisRef?.arguments?.getSerializable(name)
        return res as? Int ?: defValue
    }
}
