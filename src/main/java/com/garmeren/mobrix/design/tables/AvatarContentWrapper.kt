/*
 * Wraps a composable lambda so that invoking the wrapper composes it unchanged.
 */
package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

internal class AvatarContentWrapper(private val avatarContent: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        avatarContent()
    }
}
