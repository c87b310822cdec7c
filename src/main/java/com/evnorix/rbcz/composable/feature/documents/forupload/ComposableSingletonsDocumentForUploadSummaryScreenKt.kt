/*
 * Keeps two composable lambdas as object fields so each is built once and reused: one calls
 * onBackPressed with placeholder arguments, the other wraps the instance lambda of
 * ComposableSingletonsDocumentForUploadSummaryScreenKt2.
 */
package com.evnorix.rbcz.composable.feature.documents.forupload

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsDocumentForUploadSummaryScreenKt {
    var lambda: @Composable () -> Unit = composableLambdaInstance(838095834, false, @Composable {
        // An empty string, null and two no-op lambdas fill every argument, so no caller data
        // reaches onBackPressed.
        onBackPressed("", null, {}, {})
    }) as @Composable () -> Unit

    // Shows the error screen with a freshly remembered navigation controller
    var errorScreenContent: @Composable () -> Unit = composableLambdaInstance(
        -1940997127,
        false,
        ComposableSingletonsDocumentForUploadSummaryScreenKt2.instance
    ) as @Composable () -> Unit
}
