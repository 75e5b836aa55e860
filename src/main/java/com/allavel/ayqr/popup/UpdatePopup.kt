/*
 * Presents update details from the agent and runs the download through it. initView fills the
 * version and content texts, hides cancel for forced updates and registers a progress listener.
 * Tapping update-now starts the agent's update and swaps the two buttons for the progress bar and
 * percentage text.
 */
package com.allavel.ayqr.popup

import android.annotation.SuppressLint
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.orange.common.ktx.onClick
import com.orange.common.popup.BasePopup
import com.allavel.ayqr.R
import com.allavel.ayqr.databinding.UpdatePopupBinding
import com.allavel.ayqr.helper.update.DownloadListener
import com.allavel.ayqr.helper.update.UpdateAgent

class UpdatePopup(private val agent: UpdateAgent) : BasePopup<UpdatePopupBinding>() {

    override val layoutId = R.layout.update_popup

    override fun initView() {
        with(agent.info) {
            // A forced update gets no cancel button, leaving update-now as the action shown.
            binding.cancel.visibility = if (isForce) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.content.text = updateContent
            binding.versionName.text = versionName
        }

        agent.addDownloadListener(object : DownloadListener {

            override fun onStart() {}

            @SuppressLint("SetTextI18n")
            override fun onProgress(progress: Float) {
                LogUtils.d("onProgress: $progress")

                // Posting to the root view applies the change on its UI thread, and toInt
                // truncates, so 42.7 displays as 42%.
                binding.root.post {
                    binding.progressText.text = "${progress.toInt()}%"
                    binding.progressBar.progress = progress.toInt()
                }
            }

            override fun onFinish() {
            }
        })

        binding.cancel.onClick { dismiss() }

        binding.updateNow.onClick {
            agent.update()

            // The listener was registered in initView, so progress from this update fills the bar
            // once it becomes visible.
            binding.updateNow.visibility = View.GONE
            binding.cancel.visibility = View.GONE

            binding.progressBar.visibility = View.VISIBLE
            binding.progressText.visibility = View.VISIBLE
        }
    }
}
