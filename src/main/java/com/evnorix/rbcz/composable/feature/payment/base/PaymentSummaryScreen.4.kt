package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorix.rbcz.composable.common.components.GreySpacer
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import cz.rb.app.smartphonebanking.R

@Composable
fun PaymentSummarySpacer() {
    GreySpacer(0.dp, 0.dp)
}

@Composable
fun PaymentSummarySsField(
    showDivider: Boolean = true,
    value: String? = null,
) {
    // The field is skipped only when both the argument and the current payment's accountNumber are
    // null or blank.
    if (value.isNullOrBlank() && PaymentScreenData.store.currentPayment()?.accountNumber.isNullOrBlank()) return

    // Only a null value falls back to the current payment's accountNumber; a blank non-null value
    // is passed through unchanged.
    genericField(
        stringResource(id = R.string.payment_label_specific_symbol),
        value = value ?: PaymentScreenData.store.currentPayment()?.accountNumber.orEmpty(),
        showDivider = showDivider,
    )
}

/**
 * Reading a state's value during composition subscribes the caller to recomposition when it
 * changes.
 */
private fun State<Boolean?>.readBooleanState(): Boolean? = value

private fun State<PaymentConversionInfoResponse?>.readConversionInfoState(): PaymentConversionInfoResponse? = value

private fun State<String>.readStringState(): String = value

private fun MutableState<Boolean>.readMutableFlag(): Boolean = value

/**
 * Writing a new value triggers recomposition of composables that read this state.
 */
private fun MutableState<Boolean>.writeMutableFlag(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.readShowDividerState(): Boolean = value

private fun MutableState<Boolean>.writeShowDividerState(value: Boolean) {
    this.value = value
}
