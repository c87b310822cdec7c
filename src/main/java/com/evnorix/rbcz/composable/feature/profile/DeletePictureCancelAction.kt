/*
 * Implements a no-argument callback that hides the delete-picture dialog by setting its shared
 * Compose state to false.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.compose.runtime.MutableState

internal class DeletePictureCancelAction(
    private val showDeletePictureDialog: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
    showDeletePictureDialog.value = false
  }
}
