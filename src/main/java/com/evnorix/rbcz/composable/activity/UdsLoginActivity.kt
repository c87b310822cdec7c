package com.evnorix.rbcz.composable.activity

import android.content.Context
import android.content.ContextWrapper

import androidx.fragment.app.FragmentActivity

/**
 * Unwraps ContextWrappers; any FragmentActivity found must be UdsLoginActivity or the cast throws.
 */
fun findUdsLoginActivity(context: Context): UdsLoginActivity? =
    when (context) {
        is FragmentActivity -> context as UdsLoginActivity
        is ContextWrapper -> findUdsLoginActivity(context.baseContext)
        else -> null
    }
