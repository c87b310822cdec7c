/*
 * Bundles a primary text with its style and color, an optional secondary text with its own color,
 * and an optional progress value.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.garmeren.mobrix.design.tables.PlaceholderContent

/**
 * Being private at top level, it is usable only within this file; secondaryColor must be given
 * even when secondaryText is null.
 */
private data class TransactionSummaryValueContent internal constructor(
    val text: PlaceholderContent.Text,
    val style: TextStyle,
    val color: Color,
    val secondaryText: PlaceholderContent.Text?,
    val secondaryColor: Color,
    val progress: Progress?,
)
