package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.MutableState

/** What the card detail's bottom sheet shows: nothing, the transaction filter or the categories. */
enum class BottomSheetType {
    None,
    Filter,
    Category,
}

internal fun setBottomSheetType(state: MutableState<BottomSheetType>, type: BottomSheetType) {
    state.value = type
}
