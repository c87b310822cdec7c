/*
 * Builds a composable that renders DocumentsScreen with a new localizer and a CommonViewModel
 * wired to the three in-package stub use cases.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.clicktopay.DocumentsScreenLocalizer
import com.garmeren.mobrix.clicktopay.common.CommonViewModel

// DocumentsScreen backed by stub use cases and empty content
object DocumentsScreenPreviewLambda {

    /**
     * Both callback arguments are the shared no-op lambdas and the trailing slot gets emptyLambda,
     * so none of them adds any effect or content.
     */
    val instance: @Composable () -> Unit = {
            val localizer = DocumentsScreenLocalizer()
            val viewModel = CommonViewModel(
                    DocumentsScreenCardDataUseCase(),
                    DocumentsScreenContactDataUseCase(),
                    DocumentsScreenCertifyDataUseCase()
                )
            DocumentsScreen(localizer, DocumentsScreenAction1.instance, DocumentsScreenAction2.instance, viewModel, ComposableSingletonsDocumentsScreenKt.emptyLambda)
    }

}
