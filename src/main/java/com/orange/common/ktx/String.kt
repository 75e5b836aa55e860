package com.orange.common.ktx

import com.blankj.utilcode.util.EncryptUtils

/**
 * 字符串的 MD5（十六进制）
 */
fun String.encryptMD5(): String = EncryptUtils.encryptMD5ToString(this)
