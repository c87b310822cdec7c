/*
 * Each call creates a new Compose state for the upload method, starting from the value of
 * DocumentsScreenData.uploadMethod at that moment.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectedMethodState : () -> MutableState<DocumentUploadMethod> {
    override fun invoke(): MutableState<DocumentUploadMethod> =
        mutableStateOf(DocumentsScreenData.uploadMethod)
}
