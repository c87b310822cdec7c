/*
 * Supplies a new MutableState for search mode that starts at false on each call.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val SearchModeInitializer: () -> MutableState<Boolean> = { mutableStateOf(false) }
