package com.evnorix.rbcz.composable.feature.branch

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

// Preview Composables
@Preview
@Composable
private fun BranchesMapContentPreview() {
    // Positional stubs must follow the parameter order; the list is empty and callbacks do
    // nothing.
    BranchesMapContent(
        { emptyList() },
        {},
        {},
        {},
        {},
        {},
        { null },
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
