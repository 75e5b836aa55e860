/*
 * Binding adapters that put images into an ImageView. A drawable resource or Uri is set directly,
 * while a URL string goes through Coil's shared image loader. For URLs, load builds one
 * ImageRequest aimed at the view and tied to the view tree's lifecycle owner. The request can
 * carry a placeholder, an error drawable and at most one transformation, and is then enqueued so
 * the image arrives asynchronously. The ImageView.load extension passes straight to the same
 * method, so code outside layouts gets the same behaviour.
 */
package com.orange.common.binding

import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.blankj.utilcode.util.LogUtils

/**
 * ImageViewAdapter
 *
 */
object ImageViewAdapter {

    /**
     * Sets a drawable as the content of this ImageView.
     * @param resId the resource identifier of the drawable
     */
    @BindingAdapter("android:src")
    @JvmStatic
    fun src(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    /**
     * Sets the content of this ImageView to the specified Uri.
     * @param uri The Uri of an image
     */
    @BindingAdapter("android:src")
    @JvmStatic
    fun src(imageView: ImageView, uri: Uri) {
        imageView.setImageURI(uri)
    }

    /**
     * 加载网络图片，可设置占位图、错误图、圆角(dp)或圆形裁剪
     */
    @BindingAdapter(
        value = ["imageUrl", "placeHolder", "error", "corner", "isCircle"],
        requireAll = false,
    )
    @JvmStatic
    fun load(
        imageView: ImageView,
        url: String?,
        placeHolder: Int = 0,
        error: Int = 0,
        corner: Int = 0,
        isCircle: Boolean = false,
    ) {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .apply {
                crossfade(false) //淡入
                lifecycle(imageView.findViewTreeLifecycleOwner())
                // Zero for placeholder or error means none is set, because no resource has id 0.
                if (placeHolder != 0) {
                    placeholder(placeHolder)
                }
                if (error != 0) {
                    error(error)
                }
                // isCircle wins over corner: with both set, only the circle crop is applied and
                // corner is ignored.
                if (isCircle) {
                    transformations(CircleCropTransformation())
                } else if (corner != 0) {
                    // corner is in dp and is turned into pixels with the system display metrics,
                    // so corner 8 on a density-2 screen gives a 16 px radius.
                    val radius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, corner.toFloat(), Resources.getSystem().displayMetrics
                    )
                    transformations(RoundedCornersTransformation(radius))
                }
                // Only failures are reported, logged with their ErrorResult; start, cancel and
                // success do nothing.
                listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        LogUtils.e("onError: $result")
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    }
                })
            }
            .build()
        imageLoader.enqueue(request)

    }
}

fun ImageView.load(url: String?, placeHolder: Int = 0, error: Int = 0, corner: Int = 0, isCircle: Boolean = false) =
    ImageViewAdapter.load(this, url, placeHolder, error, corner, isCircle)
