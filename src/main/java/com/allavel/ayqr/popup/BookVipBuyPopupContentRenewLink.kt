/*
 * String callback that opens the fixed renew page in WebActivity, using the Context given at
 * construction.
 */
package com.allavel.ayqr.popup

import android.content.Context
import com.allavel.ayqr.module.web.WebActivity

class BookVipBuyPopupContentRenewLink(private val context: Context) : (String) -> Unit {
    override fun invoke(link: String) {
        WebActivity.start(context, "https://app.example//renew.html")
    }
}
