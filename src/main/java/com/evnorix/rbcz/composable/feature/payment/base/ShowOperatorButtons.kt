package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial state of the operator buttons visibility, hidden.
 */
internal val showOperatorButtons: () -> MutableState<Boolean> = { mutableStateOf(false) }
