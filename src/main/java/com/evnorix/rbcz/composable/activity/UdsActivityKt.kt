/*
 * Walks a Context down its chain of wrappers to the hosting activity and returns null if the chain
 * ends without reaching one.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

fun findUdsActivity(context: Context): UdsActivity? {
    return when (context) {
        is FragmentActivity -> context as UdsActivity
        // Unwrap context wrappers until the activity is reached
        is ContextWrapper -> findUdsActivity(context.baseContext)
        else -> null
    }
}

/**
 * JvmName keeps this extension from clashing on the JVM with the top-level function that has the
 * same name and parameter.
 */
@JvmName("findUdsActivityOfContext")
fun Context.findUdsActivity(): UdsActivity? = findUdsActivity(this)
