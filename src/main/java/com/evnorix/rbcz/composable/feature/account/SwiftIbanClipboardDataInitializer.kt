/*
 * Each invoke returns a new MutableState that holds null, an empty SwiftIbanClipboardData holder
 * for callers to fill later.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SwiftIbanClipboardDataInitializer
    : Function0<MutableState<SwiftIbanClipboardData?>> {
    override fun invoke(): MutableState<SwiftIbanClipboardData?> =
        mutableStateOf(null)
}
