package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial, unchecked state of the express payment option.
 */
internal val expressPaymentChecked: () -> MutableState<Boolean> = { mutableStateOf(false) }
