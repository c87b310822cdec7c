package com.evnorix.rbcz.composable.feature.applications.wizard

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
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.feature.documents.DocumentsScreenData
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Summary of a document the client attaches to an application (a wizard step): the file's name,
 * then upload. An uploaded attachment returns to the step; a failed upload says so and lets the
 * client try again.
 */
@Composable
fun ApplicationUploadDocumentSummaryScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: WizardAttachmentUploadSummaryViewModel = hiltViewModel(),
) {
    val isLoading = viewModel.isLoading.observeAsState(false)
    // The view model reports a stored attachment through isCompressing and a failed one through
    // isUploading.
    val uploaded = viewModel.isCompressing.observeAsState(false)
    val failed = viewModel.isUploading.observeAsState(false)
    val fileName = viewModel.fileName.observeAsState("")

    LaunchedEffect(viewModel) {
        DocumentsScreenData.selectedUris?.firstOrNull()?.let {
            viewModel.setSelectedUri(it)
            viewModel.addUris(listOf(it))                  // the picked file's content, which the upload sends
        }
    }
    LaunchedEffect(uploaded.value) {
        if (uploaded.value == true) navController.popBackStack()
    }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.documents_title),
        loading = isLoading.value == true,
        pageId = PageId.EMPTY,
        footer = {
            ScaffoldMainButton(text = stringResource(R.string.documents_upload_button_send), onClick = { viewModel.uploadData() })
        },
    ) {
        Column {
            ListCellUDS(label = ListCellUDSLabel.CaptionLabel(stringResource(R.string.documents_upload_label_name), fileName.value.orEmpty()))
            if (failed.value == true) {
                ContainedCellUDS(primaryText = stringResource(R.string.documents_upload_label_error))
            }
        }
    }
}
