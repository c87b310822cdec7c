/*
 * Renders DocumentForUploadDetailScreen with fixed flags, freshly remembered navigation and
 * bottom-sheet state, and the shared uploadState, wiring each screen callback to a method of a
 * separate object by function reference.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState

internal object DocumentForUploadDetailScreenSingleton2 {
    @Composable
    operator fun invoke() {
        // Since invoke is @Composable it must run inside a composition, where
        // rememberNavController keeps one controller across recompositions; preview and
        // is00Compressed are both switched off here.
        DocumentForUploadDetailScreen(
            navController = rememberNavController(),
            isPreviewEnabled = false,
            is00Compressed = false,
            state = uploadState,
            bottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
            onUploadMethodSelected = DocumentForUploadDetailScreenSingleton2_1::onUploadMethodSelected,
            onSelectedPageCountChanged = DocumentForUploadDetailScreenSingleton2_2::onCountChanged,
            onSelectedPageIndexChanged = DocumentForUploadDetailScreenSingleton2_3::onIndexChanged,
            onEncryptAction = DocumentForUploadDetailScreenSingleton2_4::onAction,
            onFileUploadAction = DocumentForUploadDetailScreenSingleton2_5::onAction,
            onBackActionClicked = DocumentForUploadDetailScreenSingleton2_6::onAction,
        )
    }
}
