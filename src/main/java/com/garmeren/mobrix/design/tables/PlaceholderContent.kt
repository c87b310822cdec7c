package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme

    /**
     * This preview wraps empty content in designSystemTheme. Composables placed inside it get
     * previewed under the theme.
     */
    @Preview
    @Composable
    private fun PlaceholderContentPreview() {
        designSystemTheme {
        }
    }
