/*
 * Stores a composable lambda that renderBadgeContent invokes as-is, without passing it the
 * BoxScope.
 */
package com.garmeren.mobrix.design.badge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class BadgeConfigSmallBadgeLambda(
    private val content: @Composable () -> Unit
) {

    @Composable
    fun BoxScope.renderBadgeContent() {
        content()
    }
}
