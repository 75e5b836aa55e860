/*
 * Bottom popup that lists a topic's stories as catalogue rows, marks the row at the zero-based
 * position as checked and scrolls to it. Tapping a row sends that row model's id to itemClick and
 * then dismisses the popup. The sort button flips the sort flag and reverses the list already
 * shown, then scrolls back to the row whose id equals checkedId. For that scroll to work,
 * checkedId has to be recorded while the rows are built in initView.
 */
package com.allavel.ayqr.popup

import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.util.XPopupUtils
import com.orange.common.ktx.onClick
import com.orange.common.popup.BaseBottomPopup
import com.allavel.ayqr.R
import com.allavel.ayqr.data.TopicData
import com.allavel.ayqr.databinding.CataloguePopupBinding
import com.allavel.ayqr.model.CatalogueItemModel

class CataloguePopup(
    val data: TopicData,
    val position: Int,
    val itemClick: (index: Int) -> Unit
) : BaseBottomPopup<CataloguePopupBinding>() {

    /**
     * Id of the row checked when the popup opened. It is used to find that row again after the
     * list is reversed, and it stays 0 if position matches no story.
     */
    private var checkedId = 0
    private var sort = true

    override val layoutId = R.layout.catalogue_popup

    /**
     * Caps the popup at 85% of screen height, so a 2000 px screen gives a maximum of 1700 px.
     */
    override fun getMaxHeight(): Int = (XPopupUtils.getScreenHeight(context) * 0.85F).toInt()

    override fun initView() {
        build {
            dismissOnBackPressed(true)
            dismissOnTouchOutside(true)
        }

        binding.title.text = data.name
        binding.count.text = "共${data.story_list.size}章"
        data.story_list.mapIndexed { i, it ->
            it.toCatalogueItemModel(i + 1).apply {
                checked = position == i
                if (checked) checkedId = id
            }
        }.also { list ->
            binding.rv.linear().setup {
                addType<CatalogueItemModel>(R.layout.catalogue_item)
                onClick(R.id.item) {
                    itemClick(getModel<CatalogueItemModel>().id)
                    dismiss()
                }
            }.models = list
            // Posted so the scroll runs after the RecyclerView has received the models.
            binding.rv.post {
                binding.rv.scrollToPosition(position)
            }
        }

        binding.sort.onClick {
            sort = !sort
            updateList(sort)
        }
    }

    /**
     * Reverses whatever order is shown on every call, so only the label depends on state. Two taps
     * restore the original order.
     */
    private fun updateList(state: Boolean) {
        if (state) {
            binding.sort.text = "倒序"
        } else {
            binding.sort.text = "正序"
        }
        binding.rv.models = binding.rv.models?.reversed()
        // Posted so the index lookup and scroll run after the reversed models are applied. Each
        // model is checked, and the row matching checkedId is scrolled to.
        binding.rv.post {
            binding.rv.models?.forEachIndexed { i, any ->
                if ((any as CatalogueItemModel).id == checkedId) {
                    binding.rv.scrollToPosition(i)
                }
            }
        }
    }
}
