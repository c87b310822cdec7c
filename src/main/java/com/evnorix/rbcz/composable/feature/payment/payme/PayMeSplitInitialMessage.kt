/*
 * Builds a new message state that starts at null, which the split form shows as an empty field.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionNaming")
internal object PayMeSplitInitialMessage : () -> MutableState<String?> {
    override operator fun invoke(): MutableState<String?> = mutableStateOf(null)
}
