package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.utils.DarkThemePreview
import com.evnorix.rbcz.composable.utils.LightThemePreview
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

// Previews of the document upload detail screen: dark, dark with a bottom sheet, and light.

@DarkThemePreview
@Composable
private fun DocumentForUploadDetailDarkPreview() {
    designSystemTheme(darkTheme = true) {
        val SuccessId = 1
        // Starts as null and changes only when the success flow emits.
        var selectedId by remember { mutableStateOf<Int?>(null) }
        DocumentForUploadDetailContent(
            imageBitmap = DocumentFileBitmapSample.current,
            useCase = DocumentUseCase.AWB,
            uploadStatusProvider = {
                stateOf(UploadImageStatus.WaitingForUpload)
            },
            generalErrorsFlow = emptyFlow(),
            uploadDocumentSuccessCaseFlow = flowOf(1).onEach {
                // The success flow emits a single value, 1, and onEach copies SuccessId into the
                // preview's local state before the screen receives that emission.
                selectedId = SuccessId
            },
            onDoneSuccess = {},
            onRetryClick = {}
        )
    }
}

@DarkThemePreview
@Composable
private fun DocumentForUploadDetailDarkWithBottomSheetPreview() {
    designSystemTheme(darkTheme = true) {
        // Both flows are empty, so the Unauthorized status and the authorization form state are
        // the only inputs to this preview.
        DocumentForUploadDetailContent(
            imageBitmap = DocumentFileBitmapSample.current,
            useCase = DocumentUseCase.AWB,
            uploadStatusProvider = {
                stateOf(UploadImageStatus.Error.Unauthorized)
            },
            generalErrorsFlow = emptyFlow(),
            uploadDocumentSuccessCaseFlow = emptyFlow(),
            onDoneSuccess = {},
            onRetryClick = {},
            authorizationFormState = GoodGrocFlow.AuthorizationFormState.State2
        )
    }
}

@LightThemePreview
@Composable
private fun DocumentForUploadDetailLightPreview() {
    designSystemTheme(darkTheme = false) {
        DocumentForUploadDetailContent(
            imageBitmap = DocumentFileBitmapSample.current,
            useCase = DocumentUseCase.AWB,
            uploadStatusProvider = {
                stateOf(UploadImageStatus.WaitingForUpload)
            },
            generalErrorsFlow = emptyFlow(),
            uploadDocumentSuccessCaseFlow = flowOf(1),
            onDoneSuccess = {},
            onRetryClick = {}
        )
    }
}
