package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.screen.SuccessScreenWithNavigation
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Summary before uploading the files chosen for a document the bank asked for: the name the
 * upload goes under and the size; the button uploads, and a finished upload goes back to the
 * request's detail.
 */
@Composable
fun DocumentForUploadSummaryScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: DocumentForUploadSummaryViewModel = hiltViewModel(),
) {
    val isDone = viewModel.isDone.observeAsState(false)
    val isLoading = viewModel.isLoading.observeAsState(false)
    val isUploading = viewModel.isUploading.observeAsState(false)
    val isCompressing = viewModel.isCompressing.observeAsState(false)
    val fileName = viewModel.fileName.observeAsState("")
    val totalSize = viewModel.totalSize.observeAsState(0L)

    LaunchedEffect(viewModel) { viewModel.initDocumentsForUpload() }
    // The view model reports stored files through isCompressing (and sets their page range): back to the request's detail.
    LaunchedEffect(isCompressing.value) {
        if (isCompressing.value == true) navController.popBackStack()
    }

    if (isDone.value == true) {
        SuccessScreenWithNavigation(
            isDarkMode = isDarkModeState.value,
            title = stringResource(R.string.documents_title),
            message = stringResource(R.string.documents_upload_label_success),
            buttonText = stringResource(R.string.certification_button_close),
            navController = navController,
            navigationScreen = NavigationScreen.DocumentsList,
        )
        return
    }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.documents_title),
        loading = isLoading.value == true || isUploading.value == true || isCompressing.value == true,
        pageId = PageId.APP_DOCUMENTS_REQUESTED_DETAIL,
        footer = {
            ScaffoldMainButton(text = stringResource(R.string.documents_upload_button_send), onClick = { viewModel.uploadData() })
        },
    ) {
        Column {
            ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.documents_upload_label_name), fileName.value.orEmpty()), showDivider = true)
            ListCellUDS(
                label = ListCellUDSLabel.CaptionLabel(
                    stringResource(R.string.documents_upload_label_size),
                    android.text.format.Formatter.formatShortFileSize(androidx.compose.ui.platform.LocalContext.current, totalSize.value ?: 0L),
                ),
            )
        }
    }
}
