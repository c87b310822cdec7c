/*
 * Supplies a BoxScope composable that places one red filler block inside an enclosing box, so it
 * can only be called where a BoxScope receiver is in scope.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ComposableSingletonsContentScrollLayoutKt5 {

    // Full-width red box, 100dp high
    @Composable
    fun BoxScope.drawRedBox() {
        // The Box has no content lambda, so its size comes solely from the width and height
        // modifiers.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Red)
                .height(100.dp)
        )
    }

}
