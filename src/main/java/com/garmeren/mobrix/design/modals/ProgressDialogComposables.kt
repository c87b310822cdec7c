/*
 * Wraps the progress body and frame in composable lambdas, enabling progress bar and cancel, with
 * empty lambdas as slot arguments.
 */
package com.garmeren.mobrix.design.modals

import androidx.compose.runtime.Composable

object ProgressDialogComposables {
    val contentLambda: @Composable () -> Unit = {
        ProgressDialogBody(showProgressBar = true, progress = {})
    }

    val actionLambda: @Composable () -> Unit = {
        ProgressDialogFrame(showCancel = true, cancelLabel = {})
    }
}
