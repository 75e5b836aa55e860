package com.allavel.ayqr.module.book

import com.allavel.ayqr.constant.KV
import com.allavel.ayqr.model.VipBuyModel2

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ThreeDayTrialCountdownTask(private val targetTime: Ref.LongRef,
                                          private val threeDayModel: VipBuyModel2,
                                          private val bookFragment: BookFragment) {
    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        // Polls every 10 ms. The loop ends only through the break below, or by cancellation at
        // delay.
        while (true) {
            val curTime = System.currentTimeMillis()
            // A target already in the past resets on the first pass.
            if (targetTime.element - curTime <= 0) {
                // 倒计时已经归零了，就要恢复原状
                KV.threeDaysTime = 0
                threeDayModel.time = 0
                // 删除三天试用的项目
                bookFragment.viewModel.alipayModels.remove(threeDayModel)
                // alipayModels must still hold an entry after removal, and the first must be a
                // VipBuyModel2. Otherwise indexing or the cast throws.
                if (threeDayModel.selected) {
                    // 如果被删除的模型正好是选中的状态，就把第一个选中
                    (bookFragment.viewModel.alipayModels[0] as VipBuyModel2).selected = true
                }
                // 刷新界面，支付类型保持当前的
                bookFragment.viewModel.clickPayType(bookFragment.viewModel.payType)
                // 显示vip页面
                bookFragment.showVipLayout()
                // 跳出循环，停止运行
                break
            } else {
                // time holds the remaining milliseconds; a target 5000 ms ahead gives 5000,
                // falling toward 0.
                threeDayModel.time = targetTime.element - curTime
                delay(10)
            }
        }
    }
}
