/*
 * Builder-style helpers: withArguments adds pairs to an Intent's extras or merges them into a
 * Fragment's existing arguments, each flag helper adds one launch flag, and startActivity opens
 * activity T with those extras.
 */
package com.orange.common.ktx

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

fun Intent.withArguments(vararg params: Pair<String, Any?>): Intent = putExtras(bundleOf(*params))

fun <T : Fragment> T.withArguments(vararg params: Pair<String, Any?>): T = apply {
    arguments = (arguments ?: bundleOf()).apply { putAll(bundleOf(*params)) }
}

fun Intent.newTask(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

fun Intent.clearTop(): Intent = addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

fun Intent.singleTop(): Intent = addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

inline fun <reified T> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(Intent(this, T::class.java).withArguments(*params))
