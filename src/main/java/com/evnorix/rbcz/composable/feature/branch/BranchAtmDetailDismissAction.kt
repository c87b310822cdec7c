/*
 * Builds a callback that closes the dialog by clearing its shared visibility flag.
 */
package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.runtime.MutableState

fun BranchAtmDetailDismissAction(showDialogState: MutableState<Boolean>): () -> Unit {
    return {
        showDialogState.value = false
    }
}
