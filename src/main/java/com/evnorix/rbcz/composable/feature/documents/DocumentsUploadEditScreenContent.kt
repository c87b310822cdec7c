/*
 * Stores a composable lambda that draws DocumentsUploadEditScreen with a new nav controller, empty
 * document types and no upload state.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object DocumentsUploadEditScreenContent {
    /**
     * All callbacks are no-ops, so taps and permission requests change nothing; the trailing 2 is
     * passed positionally.
     */
    val instance: @Composable () -> Unit = { 
        DocumentsUploadEditScreen(
            navController = rememberNavController(), 
            documentTypes = mutableListOf(), 
            uploadUiState = null, 
            onRequestSavePhotoPermission = {}, 
            onSaveToGallery = {},
            onDocumentFileChange = {},
            onDocumentTypeChange = {},
            onScanClick = {},
            onSaveDocumentClick = {},
            2
        ) 
    }
}
