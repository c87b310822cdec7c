/*
 * Supplies a new MutableState that starts at BottomSheetType.None each time it is invoked.
 */
package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private val BottomSheetTypeInitializer: () -> MutableState<BottomSheetType> = { mutableStateOf(BottomSheetType.None) }
