/*
 * Hides the bottom sheet picker through the callback, then sets the shared state flag that shows
 * the delete-picture dialog.
 */
package com.evnorix.rbcz.composable.feature.profile

import androidx.compose.runtime.MutableState

class ShowDeletePictureDialogAction(
    private val onHideBottomSheetPicker: () -> Unit,
    private val showDeletePictureDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onHideBottomSheetPicker()
        showDeletePictureDialog.value = true
    }
}
