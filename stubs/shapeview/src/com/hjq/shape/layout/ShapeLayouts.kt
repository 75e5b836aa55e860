// Stand-in for ShapeView's layouts (com.hjq.shape), which no registry here serves: layouts whose background comes from
// their shape_* attributes.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.applyShape

/**
 * These layouts have no getShapeDrawableBuilder, unlike ShapeView's, so only the XML attributes
 * shape the background.
 */
class ShapeFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    init { applyShape(attrs, defStyleAttr) }
}

class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    init { applyShape(attrs, defStyleAttr) }
}

class ShapeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    init { applyShape(attrs, defStyleAttr) }
}
