/*
 * Creates the edit-dialog visibility state, which always starts as false, so the dialog is hidden
 * at first.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomCategoryShowEditDialogState: () -> MutableState<Boolean> {

    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
