/*
 * Stacks four widget examples in one column, aligned to the top and start, through a single shared
 * instance held in the companion object.
 */
package com.garmeren.mobrix.design.tables.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class WidgetUDSLambda1 {
    companion object {
        val `$lambda-1`: WidgetUDSLambda1 = WidgetUDSLambda1()
    }
    
    @Composable
    operator fun invoke() {
        // Children draw top to bottom in call order, so reordering these calls reorders the
        // examples on screen.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            DefaultWidgetExample()
            CardWidgetExample()
            selectableWidgetUDSExample()
            RibbonWidgetExample()
        }
    }
}
