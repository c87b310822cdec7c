package com.evnorix.rbcz.composable.feature.payment.base

import androidx.compose.runtime.MutableState

/*
 * Reads and writes of the payment form's states, shared by its handlers.
 */

fun setCs(state: MutableState<String>, text: String) {
    state.value = text
}

fun setVs(state: MutableState<String>, text: String) {
    state.value = text
}

fun setSs(state: MutableState<String>, text: String) {
    state.value = text
}

internal fun assignVisibleFlag(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

fun isAllowNonInstantChecked(state: MutableState<Boolean>): Boolean = state.value

fun assignBooleanState(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}

fun isFlagSet(state: MutableState<Boolean>): Boolean = state.value

fun assignToggle(state: MutableState<Boolean>, flag: Boolean) {
    state.value = flag
}

internal fun MutableState<Boolean>.setSummaryFlag(enabled: Boolean) {
    value = enabled
}

internal fun MutableState<Boolean>.updateSummaryFlag(enabled: Boolean) {
    value = enabled
}

internal fun MutableState<Boolean>.assignToggleState(flag: Boolean) {
    value = flag
}

internal fun MutableState<Boolean>.assignFlag(flag: Boolean) {
    value = flag
}
