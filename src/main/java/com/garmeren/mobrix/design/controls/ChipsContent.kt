package com.garmeren.mobrix.design.controls

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.painter.Painter
import com.garmeren.mobrix.design.util.FlagEmojiAssets

/**
 * Icon sources all default to null; subclasses override only those they supply.
 */
abstract class ChipsContent<T> {
    abstract val description: String
    abstract val content: T
    @DrawableRes
    open val iconRes: Int? = null
    open val painter: Painter? = null
    open val flag: FlagEmojiAssets.Flag? = null
}

/**
 * A chip of a filter stack; [onClick] is called when the chip itself is clicked.
 */
abstract class FilterChipsContent<T> : ChipsContent<T>() {
    open val onClick: (() -> Unit)? = null
}
