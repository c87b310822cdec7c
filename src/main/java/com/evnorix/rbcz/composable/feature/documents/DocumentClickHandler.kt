/*
 * Handles a tap on a listed document: on the FromBank tab it stores the document in shared screen
 * state and opens an upload or a plain detail screen depending on isForUpload; any other tab
 * downloads it by ID.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.navigation.NavController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigate
import com.evnorix.rbcz.data.mch.model.response.Document

internal class DocumentClickHandler(
    private val selectedTab: DocumentsListTabType,
    private val navController: NavController,
    private val downloadDocument: (String) -> Unit
) {
    fun onDocumentClick(document: Document) {
        when (selectedTab) {
            DocumentsListTabType.FromBank -> {
                // Stored before navigating, and each tap overwrites this shared selection.
                DocumentsScreenData.selectedDocument = document

                when {
                    document.isForUpload -> {
                        navigate(navController, NavigationScreen.DocumentForUploadDetail)
                    }
                    else -> {
                        navigate(navController, NavigationScreen.DocumentDetail)
                    }
                }
            }

            else -> {
                downloadDocument(document.documentId)
            }
        }
    }
}
