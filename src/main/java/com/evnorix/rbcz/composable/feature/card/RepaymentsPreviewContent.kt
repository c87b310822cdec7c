/*
 * Previews the empty repayments state with a background, passing it no arguments.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
private fun RepaymentsPreviewContent(){
    EmptyRepaymentsState()
}
