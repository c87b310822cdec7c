package com.garmeren.mobrix.design.modals

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** A dialog that shows [content] as it is; back and a tap outside call [onDismiss]. */
@Composable
fun contentDialog(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        content()
    }
}
