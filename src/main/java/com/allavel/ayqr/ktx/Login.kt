package com.allavel.ayqr.ktx

import android.content.Context
import androidx.fragment.app.Fragment
import com.allavel.ayqr.constant.AppSetting
import com.allavel.ayqr.helper.UserHelper
import com.allavel.ayqr.popup.LoginPopup

/**
 * 需要微信登录的操作：已登录直接执行，游客先弹登录框，登录成功后执行
 */
fun Context.needLogin(block: () -> Unit) {
    if (UserHelper.isLogin && !UserHelper.isGuest) {
        block()
    } else {
        LoginPopup(this) {
            it.dismiss()
            block()
        }.show()
    }
}

fun Fragment.needLogin(block: () -> Unit) = requireContext().needLogin(block)

/**
 * 审核期间才要求登录，其余时候直接执行
 */
fun Context.auditNeedLogin(block: () -> Unit) = if (AppSetting.audit) needLogin(block) else block()
