package com.evnorix.rbcz.composable.feature.documents

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.response.DocumentCategory

/**
 * Reading value inside a composable subscribes that composition to later changes, and the other
 * getters below do the same.
 */
private fun MutableState<List<Uri>>.pickedUris(): List<Uri> = value

/**
 * Three states: null is passed through unchanged rather than folded into false.
 */
private fun State<Boolean?>.showReplaceConfirmationDialog(): Boolean? = value

private fun State<Boolean?>.showSuccessDialog(): Boolean? = value

private fun State<Long?>.successDocumentCount(): Long? = value

private fun State<String>.successRangeText(): String = value

private fun State<Boolean>.isUploadInProgress(): Boolean = value

private fun State<Boolean>.isEnabled(): Boolean = value

private fun MutableState<DocumentsSummaryPickerType?>.pickerType(): DocumentsSummaryPickerType? = value

/**
 * Writing value recomposes every reader of pickerType(), and passing null clears the current
 * picker.
 */
private fun MutableState<DocumentsSummaryPickerType?>.setPickerType(type: DocumentsSummaryPickerType?) {
    value = type
}


private fun State<DocumentCategory?>.selectedCategory(): DocumentCategory? = value

private fun State<List<GenericCatalogsBottomSheetItem<DocumentCategory>>>.categoryItems(): List<GenericCatalogsBottomSheetItem<DocumentCategory>> =
    value

private fun State<DocumentCategory?>.currentCategory(): DocumentCategory? = value

@Composable
@Preview
private fun DocumentUploadSummaryScreenPreview() {
    designSystemTheme {
        // A remembered controller lets the screen render in the preview without a host.
        DocumentUploadSummaryScreen(rememberNavController(), false)
    }
}
