package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Creates the initial, unchecked state of the "allow non-instant" option.
 */
internal val allowNonInstantChecked: () -> MutableState<Boolean> = { mutableStateOf(false) }
