@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The client's documents on two tabs: from the bank (to sign, to upload, other), grouped under
 * headers, and the ones the client uploaded. A bank document opens its detail, an uploaded one is
 * downloaded. The uploaded tab's button opens the "choose from" sheet; the chosen method's picker
 * leads through the edit (and sorting) screens to the upload summary.
 */
@Composable
fun DocumentsListScreen(
    navController: NavHostController,
    viewModel: DocumentsListViewModel = hiltViewModel(),
) {
    // The tab another screen asked for (DocumentsScreenData.listTab), else FromBank.
    val selectedTab = rememberSaveable(init = SelectedTabInitializer)
    val loading = viewModel.loading.observeAsState(false)
    val downloading = viewModel.downloading.observeAsState(false)
    val grouped = viewModel.groupedDocuments.observeAsState(emptyMap())

    LaunchedEffect(selectedTab.value) { viewModel.loadTab(selectedTab.value) }

    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )
    var uploadDialogVisible by remember { mutableStateOf(false) }
    var selectedMethod by remember { mutableStateOf<DocumentUploadMethod?>(null) }
    LaunchedEffect(uploadDialogVisible) { expandOrHideSheet(uploadDialogVisible, bottomSheetScaffoldState) }
    val closeUploadDialog = CloseDocumentUploadDialogAction { uploadDialogVisible = it }

    DocumentForUploadChooser(
        navController = navController,
        multi = true,
        summaryScreen = NavigationScreen.DocumentsUploadSummary,
        photoFileName = remember { viewModel.createTimestampedKey() },
        selectedMethod = selectedMethod,
    ) {
        selectedMethod = null
    }

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.documents_title),
        loading = loading.value == true || downloading.value == true,
        pageId = PageId.APP_DOCUMENTS,
        bottomSheetConfig = bottomSheetConfig(
            content = {
                UploadDocumentBottomSheet(onMethodSelected = { method ->
                    closeUploadDialog()
                    selectedMethod = method
                })
            },
            header = { DocumentsListScreenSingleton1.instance() },
            scaffoldState = bottomSheetScaffoldState,
            onDismissRequest = closeUploadDialog,
        ),
        footer = if (selectedTab.value == DocumentsListTabType.MyUploaded) {
            {
                ScaffoldMainButton(
                    text = stringResource(R.string.documents_upload_header),
                    onClick = UploadDocumentsAction(OpenDocumentUploadDialogAction { uploadDialogVisible = it }),
                )
            }
        } else null,
    ) {
        LazyColumn {
            item { SegmentedTabUDS(
                tabs = DocumentsListTabType.entries.map { tab ->
                    TabUDS(onClick = { selectedTab.value = tab }, label = stringResource(tab.title))
                },
                scrollable = false,
                selectedTab = selectedTab.value.ordinal,
            ) }
            val groups = grouped.value.orEmpty()
            if (loading.value != true && groups.values.all { it.isEmpty() }) {
                item { NewEmptyState(message = stringResource(R.string.documents_label_no_documents)) }
            }
            groups.forEach { (header, items) ->
                if (items.isNotEmpty()) {
                    item { with(DocumentsListHeader(header)) { renderHeader() } }
                    val content = DocumentsListItemContent(items, items.map { it.document }, selectedTab.value, navController) {
                        viewModel.downloadDocument(it)
                    }
                    items(items.size, key = DocumentItemKeyLambda({ i, item -> DocumentItemKey.itemKey(i, item as DocumentListItem) }, items)) { index ->
                        content(this, index)
                    }
                }
            }
        }
    }
}
