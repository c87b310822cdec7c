/*
 * Holds one shared composable lambda that stacks two ShowPreviewContent calls in a Column aligned
 * top and start, passing isLoading true and then false.
 */
package com.evnorix.rbcz.composable.feature.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

object ComposableSingletonsGhostBannerWidget {
    val ghostBannerLambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Column places children in call order, so the loading variant is drawn above the
            // non-loading one.
            ShowPreviewContent(isLoading = true)
            ShowPreviewContent(isLoading = false)
        }
    }
}
