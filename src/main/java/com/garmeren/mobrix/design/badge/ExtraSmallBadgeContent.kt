/*
 * Holds a composable lambda and emits it when rendered inside a Box.
 */
package com.garmeren.mobrix.design.badge

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class ExtraSmallBadgeContent(
    private val content: @Composable () -> Unit
) {

    @Composable
    fun BoxScope.renderContent() {
        // The lambda takes no BoxScope receiver, so scope is not passed on.
        content()
    }
}
