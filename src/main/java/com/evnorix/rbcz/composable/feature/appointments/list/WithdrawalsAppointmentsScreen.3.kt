package com.evnorix.rbcz.composable.feature.appointments.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme

// Previews of the appointments content and of the empty appointments content,
// each rendered inside the design system theme.

@Preview
@Composable
private fun AppointmentsContentPreview() {
    designSystemTheme {
    }
}

/**
 * Separate from the content preview so the empty state shows as its own preview pane.
 */
@Preview
@Composable
private fun AppointmentsEmptyContentPreview() {
    designSystemTheme {
    }
}
