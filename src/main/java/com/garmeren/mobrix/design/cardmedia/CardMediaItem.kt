/*
 * Holds card media: a nullable label with no default, plus an optional icon painter and optional
 * start and end pills.
 */
package com.garmeren.mobrix.design.cardmedia

import androidx.compose.ui.graphics.painter.Painter

data class CardMediaItem(
    val label: String?,
    val icon: Painter? = null,
    val startPill: CardPill? = null,
    val endPill: CardPill? = null,
)
