/*
 * Builds a callback that looks up two string resource IDs through the context, stores them as the
 * dialog's title and text, then shows the dialog.
 */
package com.evnorix.rbcz.composable.feature.branch

import android.content.Context
import androidx.compose.runtime.MutableState

fun BranchAtmDetailShowDialogAction(context: Context, dialogTitleState: MutableState<String>, dialogTextState: MutableState<String>, showDialogState: MutableState<Boolean>): (Int, Int) -> Unit {
    return { titleRes: Int, textRes: Int ->
        dialogTitleState.value = context.getString(titleRes)
        dialogTextState.value = context.getString(textRes)
        showDialogState.value = true
    }
}
