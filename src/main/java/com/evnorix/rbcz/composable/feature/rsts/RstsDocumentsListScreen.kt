/*
 * Shows a paged list of statement documents. The view model's paging flow is collected into lazy
 * paging items, and their refresh and append states choose between the scaffold's loading mode, an
 * empty list and one cell per loaded document. Each cell gets its click handler from
 * NavigateToDocumentDetail with the document and nav controller, and the last index changes that
 * cell's shadow and divider.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ListCellUDSLabelCaptionBottomStyled
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.CardShadowClips
import com.evnorix.rbcz.composable.utils.cardPartShadow
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse.RstsDocument
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R

@Suppress("NAME_SHADOWING")
@Composable
fun RstsDocumentsListScreen(
    navController: NavHostController,
    viewModel: RstsDocumentsListViewModel = hiltViewModel()
) {
    // Recomposes as pages arrive, and reading items[index] below lets the paging library fetch
    // further pages.
    val items = viewModel.pagingFlow.collectAsLazyPagingItems()

    // Loading counts only while nothing is shown yet, so a refresh with items already on screen
    // leaves the list visible.
    val isLoading = items.loadState.refresh is LoadState.Loading && (items.itemCount < 1)
    // Empty only once refresh has finished and append reports end of pagination with zero items,
    // for example when the first page returns no documents; the column then renders nothing.
    val isEmpty =
        (items.loadState.refresh is LoadState.NotLoading && items.loadState.append.endOfPaginationReached) && (items.itemCount < 1)

    RbScaffold(
        navController = navController,
        title = stringResource(R.string.rsts_documents_title_statements),
        loading = isLoading,
    ) {
            LazyColumn(
                contentPadding = PaddingValues(bottom = UnifiedDesignSystemTheme.spaces.bottomPadding),
                content = {
                    if (!isLoading && !isEmpty) {
                        // The explicit this. selects the LazyListScope items function rather than
                        // the local items val, and null entries, such as placeholders not yet
                        // loaded, are skipped.
                        this.items(count = items.itemCount) { index ->
                            items[index]?.let { document ->
                                DocumentCell(
                                    document = document,
                                    isLastIndex = index == items.itemCount - 1,
                                    onItemClick = NavigateToDocumentDetail(document, navController)
                                )
                            }
                        }
                    }
                }
            )
    }

}

@Composable
private fun DocumentCell(
    document: RstsDocument,
    isLastIndex: Boolean = false,
    onItemClick: () -> Unit,
) {
    // The last cell uses its own shadow clip and hides the divider
    val modifier = Modifier
        .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding)
        .cardPartShadow(clips = if (isLastIndex) CardShadowClips.top else CardShadowClips.topAndBottom)
    // A null document name shows as empty text, and the scan date is formatted with the app's
    // default date format as the caption.
    ListCellUDS(
        ListCellUDSLabelCaptionBottomStyled(
            document.documentName.orEmpty(),
            UnifiedDesignSystemTheme.typography.label,
            FormattingUtils.getDefaultDateFormat().format(document.scanDate)
        ),
        modifier,
        leading = ListCellUDSLeading.Squircle(
            R.drawable.ui_ic_document,
            null,
            palette = SquirclePalette.Subtle,
            size = SquircleSize.Small
        ),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = !isLastIndex,
        onClick = onItemClick
    )
}
