/*
 * Builds the paged document list inside a lazy list: a sticky header that reflects loading, one
 * row per loaded document opening it through the navigation controller, and an empty-state item
 * when the caller flags it.
 */
package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.documentsListContent(
    lazyDocumentList: LazyPagingItems<RstsDocumentListResponse.RstsDocument>,
    isEmpty: Boolean,
    isLoading: Boolean,
    navController: NavHostController
) {
    stickyHeader {
        RstsDocumentsListHeader(isLoading).renderListHeader(this)
    }

    // Rows are keyed by ecmId, so duplicate ecmIds would clash as lazy list keys.
    items(
        lazyDocumentList.itemCount,
        key = lazyDocumentList.itemKey { it.ecmId },
        contentType = lazyDocumentList.itemContentType { RstsDocumentNameTypeSelector.documentNameSelector() }
    ) { index ->
        // Placeholders that are not loaded yet render nothing
        lazyDocumentList[index]?.let { document ->
            DocumentItem(
                item = document,
                divide = index == lazyDocumentList.itemCount - 1,
                onClick = { document.showDocument(navController) }
            )
        }
    }

    // This item is added after any rows, regardless of itemCount.
    if (isEmpty) {
        item {
            DocumentsEmpty(RedBoxTheme.colors.text)
        }
    }
}
