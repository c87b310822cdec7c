/*
 * Builds a new parts-count state that starts at two, so the parts slider opens at two.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

@Suppress("FunctionNaming")
internal object PayMeSplitInitialNumberOfParts : () -> MutableIntState {
    override operator fun invoke(): MutableIntState = mutableIntStateOf(2)
}
