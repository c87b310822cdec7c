package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadChooser
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadMethod
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet

@Composable
internal fun DocumentForUploadDetailScreen(
    viewModel: DocumentForUploadDetailViewModel = hiltViewModel(),
    navController: NavHostController,
    isDarkMode: Boolean,
) {
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden and is only expanded after a document has been selected.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    var selectedMethod by remember { mutableStateOf<DocumentUploadMethod?>(null) }
    var showDialog by remember { mutableStateOf(false) }

    val detailState by viewModel.detailState.observeAsState()
    // The false defaults let the when below pick the content branch before the LiveData first
    // emits.
    val uploadSuccess by viewModel.uploadSuccess.observeAsState(false)
    val uploadFailure by viewModel.uploadFailure.observeAsState(false)
    val loading by viewModel.loading.observeAsState(false)

    // Keyed on Unit, so the detail loads once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadDetail()
    }

    // Re-runs whenever the chosen page range changes
    LaunchedEffect(DocumentForUploadScreenData.pageMin) {
        val pageMin = DocumentForUploadScreenData.pageMin
        val pageMax = DocumentForUploadScreenData.pageMax
        // The document info is updated and the sheet collapsed only once both page bounds are set.
        if (pageMin != null && pageMax != null) {
            viewModel.updateDocumentInfo(pageMin.toInt(), pageMax.toInt())
            collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
        }
    }

    // Composed outside the when, so it stays in the tree whichever branch is showing.
    DocumentUploadChooser(
        navController = navController,
        isUploadToFinalDocument = true,
        documentSize = 0.5f,
        navigateTo = NavigationScreen.DocumentForUploadSummary,
        contractId = viewModel.createRequestId(),
        choosenUploadMethod = selectedMethod
    ) {
        selectedMethod = null
    }

    when {
        // Success is checked before failure, so if both flags are true the success screen wins;
        // the detail content shows only when neither is set.
        uploadSuccess -> {
            uploadSuccessScreen(
                navController = navController,
                isDarkMode = isDarkMode
            )
        }

        uploadFailure -> {
            UploadErrorScreen(
                navController = navController,
                isDarkMode = isDarkMode
            )
        }

        else -> {
            DocumentDetailContent(
                navController = navController,
                isDarkMode = loading,
                showDialog = showDialog,
                state = detailState,
                bottomSheetState = bottomSheetScaffoldState,
                onMethodSelected = { method ->
                    selectedMethod = method
                },
                onSelectedA = { selectedA ->
                    if (selectedA == null) {
                        // A null selection opens the dialog instead of the sheet; onSelectedB
                        // later closes it and expands the sheet.
                        showDialog = true
                    } else {
                        viewModel.onDocumentSelected(selectedA)
                        expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
                    }
                },
                onSelectedB = { selectedB ->
                    viewModel.onDocumentSelected(selectedB)
                    showDialog = false
                    expandBottomSheet(bottomSheetScaffoldState, coroutineScope)
                },
                onDismiss = {
                    showDialog = false
                },
                onCollapse = {
                    collapseBottomSheet(bottomSheetScaffoldState, coroutineScope)
                },
                onUpload = {
                    viewModel.uploadFinalDocument()
                }
            )
        }
    }
}
