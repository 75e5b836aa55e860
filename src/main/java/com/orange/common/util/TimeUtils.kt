/*
 * Time helpers on the default zone and locale. Durations are split by integer division, so
 * second2MS(125) is 02:05, second2HMS(3725, false) is 01:02:05 and millisecond2MSS(61005) is
 * 01:01:005. The zone offset truncates, so a +5:30 zone gives 5.
 */
package com.orange.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    /** 时区相对 UTC 的偏移，单位小时 */
    fun getTimeZoneOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3_600_000

    fun getTimeZone(): String = TimeZone.getDefault().id

    /** 秒 -> mm:ss */
    fun second2MS(second: Long): String = "%02d:%02d".format(second / 60, second % 60)

    fun second2MS(second: Int): String = second2MS(second.toLong())

    /** 秒 -> HH:mm:ss；showZeroHour 为 false 时不足一小时显示 mm:ss */
    fun second2HMS(second: Long, showZeroHour: Boolean): String =
        if (second < 3600 && !showZeroHour) second2MS(second)
        else "%02d:%02d:%02d".format(second / 3600, second % 3600 / 60, second % 60)

    /** 毫秒 -> mm:ss:SSS */
    fun millisecond2MSS(millisecond: Long): String =
        "%02d:%02d:%03d".format(millisecond / 60_000, millisecond % 60_000 / 1000, millisecond % 1000)

    /**
     * A pattern that SimpleDateFormat rejects throws.
     */
    fun dateFormat(date: Date, pattern: String = "yyyy-MM-dd"): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
