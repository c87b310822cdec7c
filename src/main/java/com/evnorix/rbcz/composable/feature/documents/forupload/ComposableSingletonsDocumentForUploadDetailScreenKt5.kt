/*
 * Keeps one prebuilt composable lambda that renders DocumentForUploadDetailScreen with a model
 * from createDocumentForUploadModel, two false flags and a bottom sheet that starts expanded. The
 * file-level opt-in is needed because SheetValue comes from experimental Material3 API.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS

/**
 * As an object, the content lambda is created once and every reader gets that same instance.
 */
internal object ComposableSingletonsDocumentForUploadDetailScreenKt5 {

    // Detail screen with a fresh nav controller, an expanded bottom sheet and no-op callbacks.
    val content: @Composable () -> Unit = {
        DocumentForUploadDetailScreen(
            rememberNavController(),
            false,
            false,
            createDocumentForUploadModel(),
            rememberBottomSheetScaffoldState(
                bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Expanded),
            ),
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}
