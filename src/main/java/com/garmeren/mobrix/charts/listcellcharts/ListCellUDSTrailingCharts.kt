/*
 * Previews the small trailing pie chart list cell, once in light mode and once in night mode, each
 * wrapped in the design system theme.
 */
package com.garmeren.mobrix.charts.listcellcharts

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SmallChartDoughnutUDSPreview() {
    designSystemTheme {
        ListCellUDSTrailingChartPieSmall()
    }
}
