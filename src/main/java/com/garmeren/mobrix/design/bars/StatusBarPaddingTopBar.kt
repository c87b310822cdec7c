package com.garmeren.mobrix.design.bars

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object StatusBarPaddingTopBar: TopAppbar {
    /**
     * Null: this bar supplies no container color of its own.
     */
    override val containerColor: Color?
        @Composable
        get() = null
    override val content: @Composable (() -> Unit)
        get() = { StatusBarPaddingTopBarLambda() }
}
