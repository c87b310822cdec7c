package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * The client's documents on two tabs: from the bank (to sign, to upload, other), grouped under
 * headers, and the ones the client uploaded. A bank document opens its detail, an uploaded one is
 * downloaded.
 */
@Composable
fun DocumentsListScreen(
    navController: NavController,
    viewModel: DocumentsListViewModel = hiltViewModel(),
) {
    val selectedTab = rememberSaveable { mutableStateOf(DocumentsListTabType.FromBank) }
    val loading = viewModel.loading.observeAsState(false)
    val downloading = viewModel.downloading.observeAsState(false)
    val grouped = viewModel.groupedDocuments.observeAsState(emptyMap())

    LaunchedEffect(selectedTab.value) { viewModel.loadTab(selectedTab.value) }

    val clickHandler = DocumentClickHandler(selectedTab.value, navController) { viewModel.downloadDocument(it) }
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.documents_title),
        loading = loading.value == true || downloading.value == true,
        pageId = PageId.APP_DOCUMENTS,
    ) {
        Column {
            SegmentedTabUDS(
                tabs = DocumentsListTabType.entries.map { tab ->
                    TabUDS(onClick = { selectedTab.value = tab }, label = stringResource(tab.title))
                },
                scrollable = false,
                selectedTab = selectedTab.value.ordinal,
            )
            val groups = grouped.value.orEmpty()
            if (loading.value != true && groups.values.all { it.isEmpty() }) {
                NewEmptyState(message = stringResource(R.string.documents_label_no_documents))
            }
            groups.forEach { (header, items) ->
                if (items.isNotEmpty()) {
                    ListSubHeaderUDS(title = stringResource(header.title))
                    items.forEachIndexed { index, item ->
                        ListCellUDS(
                            label = ListCellUDSLabel.LabelCaption(item.document.title, item.document.bornDate.orEmpty()),
                            trailing = ListCellUDSTrailing.Picker(),
                            showDivider = index != items.lastIndex,
                            onClick = { clickHandler.onDocumentClick(item.document) },
                        )
                    }
                }
            }
        }
    }
}
