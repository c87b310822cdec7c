/*
 * Stacks two copies of the same text-and-checkbox sample in a top-aligned column, the first with
 * skeleton off and the second with skeleton on, so both states appear together.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object SkeletonListLambda {
    @Composable
    fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The map is used only for its side effect of emitting UI; false comes first, so the
            // real content sits above its placeholder form.
            listOf(false, true).map { isPlaceholder ->
                ProvideSkeleton(skeleton = isPlaceholder, defaultSkeletonStyle) {
                    SkeletonTextLambda.invoke()
                }
            }
        }
    }
}
