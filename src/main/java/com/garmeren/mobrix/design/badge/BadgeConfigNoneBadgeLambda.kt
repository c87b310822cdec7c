/*
 * Holds a composable lambda and runs it unchanged as badge content inside a BoxScope receiver.
 */
package com.garmeren.mobrix.design.badge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class BadgeConfigNoneBadgeLambda(
    private val content: @Composable () -> Unit
) {

    @Composable
    fun BoxScope.renderBadgeContent() {
        content()
    }
}
