package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.Composable

/**
 * One shared lambda instance, reused by every reference to previewContent.
 */
object UploadDocumentBottomSheetSingletons {
    // Bottom sheet with a no-op selection callback
    val previewContent: @Composable () -> Unit = {
      UploadDocumentBottomSheet(
          onMethodSelected = {}
      )
    }
}
