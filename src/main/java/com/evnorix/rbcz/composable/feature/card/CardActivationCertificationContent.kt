/*
 * Registers a private Compose preview, drawn with a background, in the card feature package.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember")
private fun CardActivationCertificationContent() {
}
