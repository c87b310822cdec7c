package com.evnorix.rbcz.composable.common.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.evnorix.rbcz.data.mch.model.PageId

/**
 * The detail page of one item (transaction, payment, standing order): a header block over the
 * detail sections, scrolling together under the title bar.
 */
@Composable
fun DetailScreen(
    navController: NavController,
    title: String? = null,
    isLoading: Boolean = false,
    pageId: PageId = PageId.EMPTY,
    bottomSheetConfig: BottomSheetConfig? = null,
    headerContent: @Composable ColumnScope.() -> Unit = {},
    detailContent: @Composable ColumnScope.() -> Unit,
) {
    RbScaffold(
        scrollable = true,
        navController = navController,
        title = title,
        loading = isLoading,
        pageId = pageId,
        bottomSheetConfig = bottomSheetConfig,
    ) {
        Column(Modifier.fillMaxWidth()) {
            headerContent()
            detailContent()
        }
    }
}

/** DetailScreen with its parts named header and content. */
@Composable
fun detailScreen(
    navController: NavController,
    title: String? = null,
    loading: Boolean = false,
    pageId: PageId = PageId.EMPTY,
    header: @Composable ColumnScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) = DetailScreen(navController, title, loading, pageId, headerContent = header, detailContent = content)
