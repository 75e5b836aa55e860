// Stand-in for BRV (com.drake.brv), which no registry here serves: only the members this app calls.
package com.drake.brv.item

/** A model that can expand into a group of sub-items. */
interface ItemExpand {
    var itemExpand: Boolean
    var itemGroupPosition: Int
    val itemSublist: List<Any?>?
}
