/*
 * Two chart colour maps with matching integer keys 0 to 11, plus a count taken from them.
 */
package com.evnorix.rbcz.composable.feature.pfm

import androidx.compose.ui.graphics.Color

/**
 * Each value is an 0xAARRGGBB literal with alpha FF, so every colour is fully opaque.
 */
val darkChartColors = mapOf(
    0 to Color(0xFF76CBC1),
    1 to Color(0xFF57B6ED),
    2 to Color(0xFF9A99FB),
    3 to Color(0xFFDC94DD),
    4 to Color(0xFFFCB664),
    5 to Color(0xFFFC9696),
    6 to Color(0xFFCE9B4E),
    7 to Color(0xFFD4B614),
    8 to Color(0xFFA3B72D),
    9 to Color(0xFF64C95A),
    10 to Color(0xFFA8EEDD),
    11 to Color(0xFF7E97B8)

)
val lightChartColors = mapOf(
    0 to Color(0xFFC7EFE4),
    1 to Color(0xFFCDE9FA),
    2 to Color(0xFFE1E0FE),
    3 to Color(0xFFF5DFF5),
    4 to Color(0xFFFEE9D1),
    5 to Color(0xFFFEE0E0),
    6 to Color(0xFFF6EAD7),
    7 to Color(0xFFFAEFB3),
    8 to Color(0xFFEFFBAD),
    9 to Color(0xFFD0FBCD),
    10 to Color(0xFFD3F8EE),
    11 to Color(0xFFDFE6F0)
)
/**
 * Read from the dark map only; both maps hold 12 entries, so they must grow together.
 */
val categoryCount = darkChartColors.size
