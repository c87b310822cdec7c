/*
 * Each call returns a new MutableState that starts at true, so callers never share one loading
 * flag.
 */
package com.evnorix.rbcz.composable.feature.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ReturnLoading : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(true)
}
