package com.evnorix.rbcz.composable.feature.appointments.create.withdrawal

/**
 * The withdrawal form's picker sheet: which picker to open, and closing it.
 */
internal data class BottomSheetParams(
    val onTypeSelected: (BottomSheetType) -> Unit,
    val onDismiss: () -> Unit,
)
