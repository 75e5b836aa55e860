package com.allavel.ayqr.ktx

import android.text.InputFilter
import android.widget.EditText

/**
 * 禁止输入空格
 */
fun EditText.banInputSpace() {
    filters += InputFilter { source, _, _, _, _, _ -> if (source.contains(' ')) source.toString().replace(" ", "") else null }
}
