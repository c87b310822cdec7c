/*
 * Supplies a fresh Compose state holding false on each call.
 */
package com.evnorix.rbcz.composable.feature.clientcontacts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object UsCountryWarningStateFactory : () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
