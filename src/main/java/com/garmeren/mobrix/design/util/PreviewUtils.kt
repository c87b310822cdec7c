/*
 * Holds preview helpers: two string constants built lazily from integer arrays, and a composable
 * that shows the same content under three themes stacked vertically. Each string is computed on
 * first read and then kept for later reads. The composable wraps each copy of the content in a
 * theme and a Surface, with dividers and spacing between them.
 */
package com.garmeren.mobrix.design.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.DesignSystemTheme
import com.garmeren.mobrix.design.theme.TatrabankThemeWithAnimations
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The string is built from the int array, one Char per element, in array order, and only when
 * first read.
 */
val DEMO_TEXT_LONG: String by lazy {
    // Each element goes through it xor (it shl 1), then an xor with the constant, and toChar keeps
    // the low 16 bits of the result.
    String(intArrayOf(
        -14067, -14105, -14116, -14112, -14088, -14098, -14100, -14099, -14186, -14161,
        -14173, -14086, -14100, -14165, -14143, -14075, -14099, -14098, -14095, -14161,
        -14092, -14173, -14087, -14173, -14100, -14085, -14174, -14099
    ).map {
        (-14186 xor (it xor (it shl 1))).toChar()
    }.toCharArray())
}
/**
 * Built the same way as the string above, but with its own array and xor constant.
 */
val DEMO_TEXT_VERY_LONG: String by lazy {
    String(intArrayOf(
        -5187, -5133, -5158, -5157, -5225, -5149, -5133, -5139, -5148, -5140, -5152, -5227,
        -5167, -5139, -5152, -5158, -5158, -5146, -1541, -943, -975, -982, -952, -949, -926,
        -964, -982, -994, -1545, -932, -967, -976, -1541, -987, -964, -992, -964, -968,
        -1547, -1541, -935, -960, -968, -972, -1543, -1547, -1573, -1627, -1615, -1648,
        -1640, -1606, -1662, -1628, -1638, -1606, -1585, -1619, -1640, -1650, -1581, -1651,
        -1628, -1638, -1599
    ).map {
        (-5225 xor (it xor (it shl 1))).toChar()
    }.toCharArray())
}

/**
 * Shows [content] in the light and dark design system themes and in the Tatrabank theme,
 * one below the other, separated by dividers.
 */
@Composable
fun AllThemesColumnUDS(content: @Composable () -> Unit) {
    // The arrangement and alignment given here stack the three sections from the top and align
    // them to the start edge.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each Surface sits inside its theme's block, so the surface color it reads is taken
        // within that theme.
        DesignSystemTheme(useDarkTheme = false) {
            Surface(color = UnifiedDesignSystemTheme.colors.surface) {
                // content is composed three separate times, so any state it remembers is kept
                // apart for each theme.
                content()
            }
        }
        HorizontalDivider()
        // The divider, 16 dp spacer and divider mark the border between two theme sections.
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider()
        DesignSystemTheme(useDarkTheme = true) {
            Surface(color = UnifiedDesignSystemTheme.colors.surface) {
                content()
            }
        }
        HorizontalDivider()
        Spacer(modifier = Modifier.height(16.dp))
        HorizontalDivider()
        // Unlike the two sections above, this theme takes no dark-mode flag here.
        TatrabankThemeWithAnimations {
            Surface(color = UnifiedDesignSystemTheme.colors.surface) {
                content()
            }
        }
    }
}
