/*
 * Holds the feedback form and submits it. content and email are LiveData for the text inputs, and
 * imgUriList holds the chosen images. submit checks the inputs first and returns false without any
 * network call if a check fails. Otherwise, on the IO dispatcher, it copies and recompresses each
 * image into a cache file and posts everything as one multipart form. It then deletes the copies
 * and returns whether a response arrived, so it must be called from a coroutine.
 */
package com.allavel.ayqr.module.help

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.hjq.toast.Toaster
import com.orange.common.base.BaseViewModel
import com.orange.common.util.UriUtils
import com.allavel.ayqr.model.FeedbackImageModel
import com.allavel.ayqr.net.ktx.msg
import com.allavel.ayqr.net.ktx.rxHttpGlobalCatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.tryAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

/**
 * 意见反馈
 */
class FeedbackViewModel : BaseViewModel() {

    // 内容
    val content = MutableLiveData("")

    // 邮箱或电话
    val email = MutableLiveData("")

    // 图片 uri 列表
    val imgUriList : MutableList<FeedbackImageModel> = mutableListOf()

    /**
     * 格式化输入长度
     */
    fun formatLength(content: String) = content.length.toString().setSpan(ColorSpan("#FE3453")).addSpan("/500")

    /**
     * 提交反馈
     */
    suspend fun submit() : Boolean {

        // content starts as "", so the !! holds unless null is set. For example, a 9-character
        // entry is rejected here.
        if (content.value!!.length < 10) {
            Toaster.show("\u8bf7\u8f93\u5165\u81f3\u5c1110\u4e2a\u5b57\u7b26")
            return false
        }

        // The contact is rejected only when it passes neither the email check nor the simple
        // mobile check.
        if (!RegexUtils.isEmail(email.value) && !RegexUtils.isMobileSimple(email.value)) {
            Toaster.show("\u8bf7\u586b\u5199\u6b63\u786e\u7684\u90ae\u7bb1\u5730\u5740\u6216\u624b\u673a\u53f7~")
            return false
        }

        // File copying, compression and upload all run off the caller's thread.
        return withContext(Dispatchers.IO) {

            // 将 uri 转成 file 列表
            val imgMap = imgUriList.map { uriToFile(it.uri) }

            val result = RxHttp.postForm("/v1.feedback/add")
                .addAll(mapOf("content" to content.value, "contact" to email.value))
                .apply {
                    // The image field is sent only when there are images, with every file under
                    // the same field name.
                    if (imgMap.isNotEmpty()) addFiles("image_file[]", imgMap)
                }
                .toAwaitResponse<String>()
                .tryAwait { error ->
                    if (!rxHttpGlobalCatch(error)) {
                        // When rxHttpGlobalCatch returns true, the error is taken as already
                        // handled, so the message is toasted only otherwise. On any error, result
                        // stays null.
                        Toaster.show(error.msg)
                    }
                }

            // 清理拷贝的缓存图片
            if (imgMap.isNotEmpty()) {
                // The cache copies are deleted whether or not the upload succeeded. Null entries
                // are skipped.
                imgMap.forEach { it?.delete() }
            }

            // The return is true only when tryAwait produced a response.
            result != null
        }
    }

    /**
     * The cache file name is the current time in milliseconds with a .jpg suffix. The file is
     * decoded, compressed by quality toward a 500 KB cap (memorySize2Byte(500, KB) gives 512,000
     * bytes) and saved back over itself as JPEG. The same file is then returned for upload.
     */
    private fun uriToFile(uri: Uri) = UriUtils.copyUri2CacheFile(uri, "${System.currentTimeMillis()}.jpg").apply {
        LogUtils.d(
            "submit: bytes \u662f\u5426\u4fdd\u5b58 ${
                ImageUtils.save(
                    ImageUtils.bytes2Bitmap(
                        ConvertUtils.memorySize2Byte(500L, MemoryConstants.KB).let { mSize ->
                            ImageUtils.compressByQuality(ImageUtils.getBitmap(this), mSize)
                        }
                    ),
                    this,
                    Bitmap.CompressFormat.JPEG
                )
            }"
        )
        // The returned file may be null, so its path is read with a safe call.
        LogUtils.d("submit: bytes ${this?.absolutePath}")
    }
}
