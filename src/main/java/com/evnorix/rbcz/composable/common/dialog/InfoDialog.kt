package com.evnorix.rbcz.composable.common.dialog

import androidx.compose.runtime.Composable

/** A message with one confirming button; the button and dismissing the dialog call onDismiss. */
@Composable
fun InfoDialog(
    text: String,
    title: String? = null,
    onDismiss: () -> Unit,
) {
    RbAlertDialog(title = title, text = text, onClick = onDismiss)
}
