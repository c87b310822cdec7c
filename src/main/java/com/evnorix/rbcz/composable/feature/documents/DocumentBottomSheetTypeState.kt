/*
 * Builds an observable document picker type state on demand for the documents screen.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class DocumentBottomSheetTypeState : () -> MutableState<DocumentsSummaryPickerType> {

    /**
     * Each call returns a new, independent state that starts at None.
     */
    override fun invoke(): MutableState<DocumentsSummaryPickerType> = mutableStateOf(DocumentsSummaryPickerType.None)
}
