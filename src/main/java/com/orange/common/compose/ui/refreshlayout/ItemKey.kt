/*
 * Marks list items with a key used to identify each item.
 */
package com.orange.common.compose.ui.refreshlayout

/**
 * 用于列表的 key
 */
interface ItemKey {
    val key: Any
}
