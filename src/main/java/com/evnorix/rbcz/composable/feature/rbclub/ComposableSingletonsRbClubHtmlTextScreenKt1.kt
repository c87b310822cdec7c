/*
 * Renders the club message from RbClubScreenData as HTML text, at full width with medium padding,
 * in the shared theme's body style.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml

internal val htmlTextContent: @Composable () -> Unit = {
    val text = RbClubScreenData.instance.message ?: ""
    TextHtml(Modifier
        .fillMaxWidth()
        .padding(UnifiedDesignSystemTheme.instance.spaces.medium), text, style = UnifiedDesignSystemTheme.instance.typography.body)
}
