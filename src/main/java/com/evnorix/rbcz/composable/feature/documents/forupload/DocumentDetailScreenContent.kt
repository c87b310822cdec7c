/*
 * Composable entry point that renders documentDetailScreen with a remembered navigation
 * controller, bottom sheet scaffold state and the result of getUploadState, passing empty lambdas
 * for all six callbacks.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState

object DocumentDetailScreenContent {

    @Composable
    operator fun invoke() = run {
        // Arguments are positional, so the two booleans and six lambdas must follow
        // documentDetailScreen's parameter order.
        documentDetailScreen(
            rememberNavController(),
            false,
            true,
            getUploadState(),
            rememberBottomSheetScaffoldState(),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
