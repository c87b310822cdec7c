/*
 * Stores a composable lambda and invokes it from a BoxScope extension function.
 */
package com.garmeren.mobrix.design.badge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class IconBadgeContent(
    private val content: @Composable () -> Unit
) {

    @Composable
    fun BoxScope.renderContent() {
        // Called as-is; the BoxScope receiver is not forwarded to the lambda.
        content()
    }
}
