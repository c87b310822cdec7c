package com.garmeren.mobrix.design.misc

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.garmeren.mobrix.design.util.allThemesColumnUDS

/**
 * FlowColumn is experimental, so the opt-in is required to compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Preview
fun SquirclePreview() {
    allThemesColumnUDS {
        FlowColumn(
            content = {
                Squircle()
            }
        )
    }
}

/**
 * FlowRow needs ExperimentalLayoutApi opt-in; the two Preview annotations render this at default
 * and at doubled font scale, showing how three sizes behave with large text.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Preview(fontScale = 2f)
@Preview
fun SquircleSizePreview() {
    designSystemTheme(true) {
        FlowRow(
            content = {
                Squircle(15.dp, 30.dp)
                Squircle(30.dp, 60.dp)
                Squircle(45.dp, 120.dp)
            }
        )
    }
}
