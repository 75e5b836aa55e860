package com.allavel.ayqr.module.book

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.allavel.ayqr.model.BookDetailModel

import kotlin.reflect.KProperty

class BookDetailModelArgumentDelegate(private val name: String?,
                                      private val defValue: BookDetailModel?) {
    operator fun invoke(thisRef: Fragment?, property: KProperty<*>): BookDetailModel? {
        val name = name ?: property.name
        // Uses getParcelable when BookDetailModel implements Parcelable, else getSerializable. A
        // null fragment, missing key or other type gives defValue.
        val res = if (Parcelable::class.java.isAssignableFrom(BookDetailModel::class.java)) thisRef?.arguments?.getParcelable<Parcelable>(name) else thisRef?.arguments?.getSerializable(name)
        return res as? BookDetailModel ?: defValue
    }
}
