package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.evnorix.rbcz.utils.collapseBottomSheet
import com.evnorix.rbcz.utils.expandBottomSheet

/**
 * Summary screen of the documents chosen for upload. Reads the view model's state, sets up the
 * launched effects and the screen's callbacks, and passes them on to the screen content.
 */
@Composable
fun DocumentUploadSummaryScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: BankDocumentUploadSummaryViewModel = hiltViewModel()
) {
    // Remembered without a key, so the selection is read from the singleton once and later changes
    // to it are not picked up on recomposition.
    val documentsList by remember { mutableStateOf(DocumentsScreenData.getInstance().selectedUris) }
    LaunchedEffect(viewModel) {
        if (DocumentsScreenData.getInstance().uploadMethod == DocumentUploadMethod.Files) {
            // For the Files method the selection must be non-empty, because first() throws
            // NoSuchElementException on an empty list.
            viewModel.setSelectedUri(documentsList.first())
        }
    }

    val fileName by viewModel.fileName.observeAsState(initial = String(g(258972739 + 139232264 - 86)).intern())
    val isDone by viewModel.isDone.observeAsState(initial = false)
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    // Saveable so the open picker survives configuration changes.
    var documentBottomSheetType by rememberSaveable { mutableStateOf(DocumentsSummaryPickerType.Category) }
    val list by viewModel.categories.observeAsState()
    val selectedDocumentType by viewModel.categoryChoice.observeAsState()
    val selectedCategory by viewModel.selectedCategory.observeAsState()
    val isCompressing by viewModel.isCompressing.observeAsState(initial = false)
    val isUploading by viewModel.isUploading.observeAsState(initial = false)
    val showAlertDialog = rememberSaveable { mutableStateOf(false) }
    val documentsSize by viewModel.totalSize.observeAsState(initial = 0L)
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the view model, so categories are fetched and streams set up once per view model,
    // not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.downloadCategories()
        viewModel.setInputStreamsToUpload(documentsList)
    }

    val keyboardController = LocalSoftwareKeyboardController.current

    // Arguments are positional, and several lambdas share a type, so reordering the parameters
    // would silently swap handlers.
    DocumentUploadSummaryScreen(
        navController,
        bottomSheetScaffoldState,
        isDarkMode,
        isDone,
        isLoading,
        documentBottomSheetType,
        list,
        {
            // The keyboard is hidden first so it does not cover the dialog.
            keyboardController?.hide()
            showAlertDialog.value = true
        }, //onSystemBackClicked
        {
            keyboardController?.hide()
            // The type is set before expanding so the sheet opens with the matching content.
            documentBottomSheetType = DocumentsSummaryPickerType.Type
            bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
        }, //onDocumentTypeClicked
        {
            // The category picker opens only after a document type has been chosen.
            if (selectedDocumentType != null) {
                keyboardController?.hide()
                documentBottomSheetType = DocumentsSummaryPickerType.Category
                bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
            }
        }, //onDocumentCategoryClicked
        {
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        }, //onBottomSheetDismiss
        {
            viewModel.changeCategory(it.data)
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        }, //onBottomSheetItemChosen
        selectedDocumentType,
        selectedCategory,
        {
            viewModel.selectCategory(it.data)
            bottomSheetScaffoldState.collapseBottomSheet(coroutineScope)
        },
        { viewModel.setFileName(it) }, //onFileNameChanged
        showAlertDialog.value,
        { viewModel.uploadData() }, //onProceedClicked
        {
            showAlertDialog.value = false
        }, //onDismissAlert
        documentsSize,
        isCompressing,
        isUploading,
        fileName
    )
}
