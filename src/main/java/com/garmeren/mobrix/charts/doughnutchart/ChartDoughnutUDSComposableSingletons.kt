/*
 * Stored composable lambdas that show the doughnut chart examples, with the second drawing the
 * first on a Surface colored by the theme.
 */
package com.garmeren.mobrix.charts.doughnutchart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object ChartDoughnutUDSComposableSingletons {

    val `lambda-1`: @Composable () -> Unit = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Column children appear in call order, so showEmptyExample sits above showExample,
            // and swapping these calls swaps their positions.
            showEmptyExample()
            showExample()
        }
    }

    val `lambda-2`: @Composable () -> Unit = @Composable {
        // Because the content is the stored lambda-1, changing lambda-1 also changes what this
        // lambda renders.
        Surface(content = ChartDoughnutUDSComposableSingletons.`lambda-1`, color = UnifiedDesignSystemTheme.colors.surface)
    }
}
