/*
 * Holds one shared composable that draws a progress bar without labels, using the design library's
 * SUCCESS color.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.progress.ProgressBarColor
import com.garmeren.mobrix.design.progress.progressBarWithoutLabels

// Full-width progress bar filled to 75 %
object ProgressBarLambda {

    /**
     * The progress value is the constant 0.75f, so the bar does not change when state changes.
     */
    val instance: @Composable () -> Unit = {
            progressBarWithoutLabels(
                progress = 0.75f,
                modifier = Modifier.fillMaxWidth(),
                color = ProgressBarColor.SUCCESS
            )
        
    }

}
