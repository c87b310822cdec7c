/*
 * Shows ListCellStepState in light and dark design-system previews at a small and a large step
 * count. Both samples sit in identical 56 dp gray rows inside the theme and a Surface, so only the
 * step arguments differ.
 */
package com.garmeren.mobrix.design.tables

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UDSColorValue
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * The two Preview annotations make the tooling render this function twice: once in the default
 * mode and once with the night UI mode.
 */
@Composable
@Preview(showBackground = true)
@Preview(
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES,
)
fun ListCellStepStatePreview() {
    designSystemTheme {
        Surface {
            Column {
                // The 56 dp height equals ListCellUDSDefaults.smallHeight, and the gray fill sets
                // the indicator against a contrasting background.
                Row(
                    modifier =
                    Modifier
                        .height(56.dp)
                        .fillMaxWidth()
                        .background(UDSColorValue.Gray400),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A 3-step case with index 1, held to a 24 dp square.
                    ListCellStepState(
                        modifier = Modifier.size(24.dp),
                        stepsCount = 3,
                        stepsFilledIndex = 1,
                    )
                }
                Row(
                    modifier =
                    Modifier
                        .height(56.dp)
                        .fillMaxWidth()
                        .background(UDSColorValue.Gray400),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Fifteen steps in the same 24 dp square show a dense count at small size.
                    ListCellStepState(
                        modifier = Modifier.size(24.dp),
                        stepsCount = 15,
                        stepsFilledIndex = 8,
                    )
                }
            }
        }
    }
}
