/*
 * Supplies a fresh observable tab selection starting at DEFAULT; each call creates a separate
 * MutableState.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SelectedTabStateFactory : () -> MutableState<SpokDetailTabType> {
    override fun invoke(): MutableState<SpokDetailTabType> {
        return mutableStateOf(
            SpokDetailTabType.DEFAULT
        )
    }
}
