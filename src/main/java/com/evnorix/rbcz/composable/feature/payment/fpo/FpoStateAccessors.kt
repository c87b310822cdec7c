package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.data.mch.model.Country

/*
 * Reads and writes of the FPO form's states, shared by its handlers.
 */

internal fun MutableState<String>.setSecondTextState(text: String) {
    value = text
}

internal fun setFlagStateAlt(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}

internal fun <T : Country?> getCountry(state: MutableState<T>): T = state.value

internal fun <T : Country?> getBeneficiaryCountry(state: MutableState<T>): T = state.value

internal fun writeStateValue(state: MutableState<String>, text: String) {
    state.value = text
}

internal fun setPurpose(state: MutableState<String>, text: String) {
    state.value = text
}

internal fun setRecipientName(state: MutableState<String>, text: String) {
    state.value = text
}

internal fun MutableState<Boolean>.getFlagState(): Boolean = value

internal fun getThirdTextState(state: MutableState<String>): String = state.value

internal fun setThirdTextState(state: MutableState<String>, text: String) {
    state.value = text
}

internal fun MutableState<String>.readStateValue(): String = value

internal fun MutableState<String>.getTextState(): String = value

internal fun MutableState<String>.getSecondTextState(): String = value

internal fun MutableState<String>.readOtherStateValue(): String = value

internal fun MutableState<String>.readBankNameValue(): String = value

internal fun MutableState<String>.getPurpose(): String = value

internal fun MutableState<com.evnorix.rbcz.data.mch.model.response.payment.FpoChargesType?>.getChargesType() = value
