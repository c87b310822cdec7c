/*
 * Contract for top bars: composable content, an optional pinned flag defaulting to null, and a
 * container color read from composition.
 */
package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

interface TopAppbar {

    val content: @Composable () -> Unit

    val pinned: Boolean?
        get() = null

    @get:Composable
    val containerColor: Color?
}
