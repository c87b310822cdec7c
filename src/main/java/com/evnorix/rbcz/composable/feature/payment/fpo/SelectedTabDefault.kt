/*
 * Supplies Compose state for the selected account-format tab, seeded from
 * FpoPaymentScreenData.accountFormat; each call creates a new, independent state holder.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoAccountFormatType
import com.evnorix.rbcz.composable.feature.payment.fpo.data.FpoPaymentScreenData

internal object SelectedTabDefault : () -> MutableState<FpoAccountFormatType> {

    override fun invoke() = mutableStateOf(FpoPaymentScreenData.accountFormat)
}
