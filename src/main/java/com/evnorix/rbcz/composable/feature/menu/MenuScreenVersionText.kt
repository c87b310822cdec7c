/*
 * Shows the build version as a centred, full-width caption, spaced from the content above by the
 * theme's vertical spacing.
 */
package com.evnorix.rbcz.composable.feature.menu

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

@Composable
private fun MenuScreenVersionText(buildVersion: String?) {
    val theme = UnifiedDesignSystemTheme
    // A null version renders as empty text, and the padded row still keeps its space.
    Text(
      text = buildVersion ?: "",
      modifier = Modifier
        .padding(top = theme.spaces.verticalSpacing())
        .fillMaxWidth(),
      textAlign = TextAlign.Center,
      style = theme.typography.caption(),
    )
}
