// Stand-in for BRV (com.drake.brv), which no registry here serves: only the members this app calls.
package com.drake.brv.utils

/** Global settings of the adapters. */
object BRV {
    /** The data binding variable id each item model is bound to. */
    var modelId: Int = 0
}
