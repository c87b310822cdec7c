/*
 * A no-argument callback that first runs the supplied deletion and then hides the delete-picture
 * dialog through its shared state, in that order.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.compose.runtime.MutableState

internal class DeletePictureConfirmAction(
    private val onDeleteProfilePicture: () -> Unit,
    private val showDeletePictureDialog: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
    onDeleteProfilePicture()
    showDeletePictureDialog.value = false
  }
}
