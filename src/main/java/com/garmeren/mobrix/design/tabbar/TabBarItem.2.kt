package com.garmeren.mobrix.design.tabbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Shows six tabs in one row so crowded titles such as "Messages" and "Payments" can be checked for
 * fit. Every action is empty, so tapping does nothing.
 */
@Composable
@Preview
fun TabBarItemPreview() {
    designSystemTheme {
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            // Weight 1f on every tab splits the row width evenly, so each gets one sixth. Only
            // "Summary" is marked selected.
            TabBarItem(title = "Summary", selected = true, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Analyse", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Inbox", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Messages", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Payments", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Cards", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
        }
    }
}
