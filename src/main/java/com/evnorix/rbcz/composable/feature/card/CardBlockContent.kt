/*
 * Previews the card block screen, giving it a navigation controller remembered for the preview's
 * composition so it can render on its own.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController

@Preview(showBackground = true)
@Composable
@Suppress("UnusedPrivateMember")
private fun CardBlockContent() {
    CardBlockScreen(navHostController = rememberNavController())
}
