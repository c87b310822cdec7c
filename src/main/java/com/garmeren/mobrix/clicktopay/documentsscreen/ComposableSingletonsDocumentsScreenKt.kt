/*
 * Collects three shared composable lambdas in one object, each field returning the single instance
 * kept by its own holder object.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import androidx.compose.runtime.Composable

object ComposableSingletonsDocumentsScreenKt {
    val progressBarLambda: @Composable () -> Unit =
        ProgressBarLambda.instance

    val emptyLambda: @Composable () -> Unit =
        DocumentsScreenEmptyLambda.instance

    val documentsScreenLambda: @Composable () -> Unit =
        DocumentsScreenPreviewLambda.instance
}
