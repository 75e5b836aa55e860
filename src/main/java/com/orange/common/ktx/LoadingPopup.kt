/*
 * Runs a suspending block while a loading popup is on screen, with an activity, a fragment or
 * another popup as host. Each variant launches in the host's lifecycle scope, shows the popup,
 * passes it to the block and dismisses it when the job ends.
 */
package com.orange.common.ktx

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.BasePopupView
import com.orange.common.popup.LoadingPopup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun ComponentActivity.loadingLaunch(
    popup: BasePopupView = LoadingPopup(this),
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.(BasePopupView) -> Unit
) {
    // The completion handler runs on normal return, on an exception and on cancellation, so the
    // popup is dismissed in every case.
    lifecycleScope.launch(dispatcher) {
        popup.show()
        block(this, popup)
    }.invokeOnCompletion {
        popup.dismiss()
    }
}

/**
 * The default popup calls requireActivity(), which throws if the fragment is not attached.
 */
fun Fragment.loadingLaunch(
    popup: BasePopupView = LoadingPopup(requireActivity()),
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.(BasePopupView) -> Unit
) {
    lifecycleScope.launch(dispatcher) {
        popup.show()
        block(this, popup)
    }.invokeOnCompletion {
        popup.dismiss()
    }
}

fun BasePopupView.loadingLaunch(
    popup: BasePopupView = LoadingPopup(context),
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.(BasePopupView) -> Unit
) {
    // Uses the host popup's own lifecycle scope, so the job is tied to that popup's lifecycle.
    lifecycleScope.launch(dispatcher) {
        popup.show()
        block(this, popup)
    }.invokeOnCompletion {
        popup.dismiss()
    }
}
