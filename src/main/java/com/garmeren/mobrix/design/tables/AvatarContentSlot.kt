package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

/**
 * Slot wrapper that renders the given avatar content.
 */
internal class AvatarContentSlot(private val avatarContent: @Composable () -> Unit) {
    /**
     * Marked composable so invoke() can call the composable lambda, and it must be called from
     * composable scope.
     */
    @Composable
    operator fun invoke() = avatarContent()
}
