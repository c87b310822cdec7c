/*
 * Shows the card merchant tokens info content; the ColumnScope receiver limits callers to Column
 * content.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ColumnScope.tokensContent() {
    CardMerchantTokensInfoContent()
}
