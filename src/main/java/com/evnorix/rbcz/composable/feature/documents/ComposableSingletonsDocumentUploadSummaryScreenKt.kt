/*
 * Keeps one composable lambda that draws DocumentUploadSummaryScreen with freshly remembered
 * navigation and bottom-sheet state and fixed arguments. The lambda is built once, when the object
 * is initialized, and getComposableLambda hands out that same instance.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.compose.rememberNavController
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.response.DocumentCategory

object ComposableSingletonsDocumentUploadSummaryScreenKt {
    // Summary screen with fixed state and no-op callbacks
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = -1876395167,
        tracked = false,
        block = @Composable {
            // Arguments are positional, so their order must follow DocumentUploadSummaryScreen's
            // parameter list. Neighbouring parameters of the same type, such as the Boolean flags,
            // could swap without a compile error.
            DocumentUploadSummaryScreen(
                rememberNavController(),
                rememberBottomSheetScaffoldState(),
                false,
                false,
                false,
                DocumentsSummaryPickerType.None,
                null,
                {},
                {},
                {},
                {},
                { _: GenericCatalogsBottomSheetItem<DocumentCategory> -> },
                null,
                null,
                { _: GenericCatalogsBottomSheetItem<DocumentCategory> -> },
                { _: String -> },
                true,
                {},
                {},
                3L,
                false,
                false,
                null
            )
        }
    ) as @Composable () -> Unit

    /**
     * Returns the stored field instead of building a new lambda, so every caller gets the same
     * instance.
     */
    fun getComposableLambda(): @Composable () -> Unit {
        return `lambda-1`
    }
}
