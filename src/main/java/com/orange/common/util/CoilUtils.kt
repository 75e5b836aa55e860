/*
 * Loads data such as a URL through the shared Coil image loader with the given transformations and
 * later calls onSuccess with the drawable; a failed load leaves the callback uncalled.
 */
package com.orange.common.util

import android.content.Context
import android.graphics.drawable.Drawable
import coil.Coil
import coil.request.ImageRequest
import coil.transform.Transformation

object CoilUtils {
    /**
     * 加载网络图片为 Drawable，成功后回调
     */
    fun getImageUrlDrawable(
        context: Context,
        url: Any?,
        transformations: List<Transformation> = emptyList(),
        onSuccess: (Drawable) -> Unit,
    ) {
        val request = ImageRequest.Builder(context).data(url).transformations(transformations)
            .target(onSuccess = onSuccess).build()
        Coil.imageLoader(context).enqueue(request)
    }
}
