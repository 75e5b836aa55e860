// Stand-in for ARDF's mock server (com.loongwind.ardf.mock), which no registry here serves: only the members this app calls.
package com.loongwind.ardf.mock

import android.content.Context
import android.util.Log

/** Switch for answering requests with mock data. The app turns it off, so every request goes out. */
object MockServer {
    fun init(context: Context, enable: Boolean, log: Boolean) {
        if (log) Log.d("MockServer", "mock ${if (enable) "on" else "off"} for ${context.packageName}")
    }
}
